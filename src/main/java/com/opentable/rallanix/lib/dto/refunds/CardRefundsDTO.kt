/*
 * One refund to a single card, which is identified by type, last four digits and expiry.
 */
package com.opentable.rallanix.lib.dto.refunds

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The BigDecimal amount goes under the lowercase key amount, while the card fields use capitalized
 * keys.
 */
data class CardRefundsDTO(
    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("CardType")
    val cardType: String,

    @SerializedName("CardLastFour")
    val cardLastFour: String,

    @SerializedName("CardExp")
    val cardExp: String
)
