/*
 * Request body listing the card refunds to make, which Gson writes under the capitalized keys
 * CardRefunds and CurrentPartySizeDelta.
 */
package com.opentable.rallanix.lib.dto.refunds

import com.google.gson.annotations.SerializedName

/**
 * This zero is the default, so a request built only from card refunds sends CurrentPartySizeDelta
 * as 0.
 */
private const val PARTY_SIZE_DELTA_FOR_AD_HOC_REFUNDS = 0

data class CardRefundRequestDTO(
    @SerializedName("CardRefunds")
    val cardRefunds: ArrayList<CardRefundsDTO>,

    @SerializedName("CurrentPartySizeDelta")
    val currentPartySizeDelta: Int = PARTY_SIZE_DELTA_FOR_AD_HOC_REFUNDS
)
