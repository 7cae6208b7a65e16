/*
 * Records the user and device behind a refund; type falls back to REFUND_TYPE_MANUAL when omitted.
 */
package com.opentable.rallanix.lib.dto.reservation

data class RefundTriggerDTO(
    val userId: String?,
    val deviceId: String?,
    val type: String = REFUND_TYPE_MANUAL
) {
    companion object {
        const val REFUND_TYPE_MANUAL = "Manual"
    }
}
