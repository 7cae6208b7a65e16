/*
 * Per-card result within RefundCardBalancesResponseDTO: the integer total refunded to that card
 * plus its type, last four digits and expiry.
 */
package com.opentable.rallanix.lib.dto.refunds

import com.google.gson.annotations.SerializedName

data class RefundedCardDTO(
    @SerializedName("TotalRefundAmount")
    val totalRefundAmount: Int,

    @SerializedName("CardType")
    val cardType: String,

    @SerializedName("CardLastFour")
    val cardLastFour: String,

    @SerializedName("CardExp")
    val cardExp: String

)
