/*
 * Describes one card on an invoice. It holds an integer balance and whether the card can be
 * refunded, with a reason string.
 */
package com.opentable.rallanix.lib.dto.experiences

data class PaymentMethodDTO(
    val balance: Int,
    val cardLastFour: String,
    val eligibleForRefund: Boolean,
    val cardExp: String,
    val refundEligibilityReason: String,
    val cardType: String
)
