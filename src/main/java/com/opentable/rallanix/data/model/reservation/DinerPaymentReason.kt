/*
 * Lists payment reasons, each paired with an identical string type.
 */
package com.opentable.rallanix.data.model.reservation

enum class DinerPaymentReason (val type: String) {
    VAULT("VAULT"),
    PREPAID_EXPERIENCE("PREPAID_EXPERIENCE")
}
