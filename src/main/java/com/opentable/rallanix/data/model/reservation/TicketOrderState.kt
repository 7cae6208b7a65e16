/*
 * Lists ticket order payment states, each with a lowercase string form.
 */
package com.opentable.rallanix.data.model.reservation

enum class TicketOrderState(val value: String) {
    PAID("paid"),
    NOT_PAID("not-paid"),
    WAIVED("waived"),
    FAILED("failed"),
    DECLINED("declined"),
    SUBMITTED("submitted"),
    PENDING("pending"),
    CLIENT_PENDING("client-pending");
    companion object {
        /**
         * Finds the constant whose value matches exactly, so "not-paid" gives NOT_PAID, and null
         * or unknown input gives null.
         */
        fun mapState(state: String?): TicketOrderState? {
            if (state == null) return null
            return values().find { it.value == state }
        }
    }


}
