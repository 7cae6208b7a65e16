/*
 * Lists deposit states and pairs each constant with a string value that differs from its name.
 */
package com.opentable.rallanix.data.model.reservation

enum class DepositDetailsStatus(val value: String) {
    WAIVED("Waived"),
    PENDING("Pending"),
    PENDING_CAPTURE("PendingCapture"),
    PENDING_DINER_PAYMENT("PendingDinerPayment"),
    PAID("Paid"),
    PARTIAL_REFUND("PartialRefund"),
    FULL_REFUND("FullRefund"),
    NO_REFUND("NoRefund"),
    UNKNOWN("Unknown")
}
