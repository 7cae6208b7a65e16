/*
 * The refund result in CardRefundsResponseDTO.data gives restaurant, ConfNumber and external
 * identifiers, the total refunded and one entry per refunded card.
 */
package com.opentable.rallanix.lib.dto.refunds

import com.google.gson.annotations.SerializedName

/**
 * Amounts here are Int, unlike the BigDecimal request amount, so fractional values cannot be held.
 */
data class RefundCardBalancesResponseDTO(
    @SerializedName("RestaurantId")
    val restaurantId: Long,

    @SerializedName("ConfNumber")
    val confNumber: Long,

    @SerializedName("ExternalId")
    val externalId: String,

    @SerializedName("TotalRefundAmount")
    val totalRefundAmount: Int,

    @SerializedName("RefundedCards")
    val refundedCards: List<RefundedCardDTO>
)
