/*
 * Carries one charge's integer refund amounts with its currency and denominator, where the two
 * totals may be null.
 */
package com.opentable.rallanix.lib.dto.reservation

data class ReservationRefundChargeDetailsDTO(
    val totalAmount: Int?,
    val currency: String,
    val currencyDenominator: Int,
    val currentRefundAmount: Int,
    val totalRefundAmount: Int?
)
