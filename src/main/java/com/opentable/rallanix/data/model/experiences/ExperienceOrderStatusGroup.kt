/*
 * The coarse payment outcomes into which ExperienceOrderStatus constants are grouped.
 */
package com.opentable.rallanix.data.model.experiences

enum class ExperienceOrderStatusGroup {
    PAID,
    NOT_PAID,
    WAIVED,
    UNKNOWN
}
