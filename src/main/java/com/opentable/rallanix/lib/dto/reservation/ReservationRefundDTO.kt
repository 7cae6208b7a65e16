/*
 * Groups a restaurant's refund under an external id, with its integer total and per-charge
 * breakdown.
 */
package com.opentable.rallanix.lib.dto.reservation

data class ReservationRefundDTO(
    val restaurantId: Long,
    val externalId: String,
    val totalRefundAmount: Int,
    val chargeDetails: List<ReservationRefundChargeDetailsDTO>
)
