/*
 * Lists payment requirements; each type string is mixed-case, unlike its constant.
 */
package com.opentable.rallanix.data.model.reservation

enum class DinerPaymentRequirement (val type: String) {
    REQUIRED("Required"),
    WAIVED("Waived")
}
