/*
 * Carries the same price, currency, denominator and status keys as DepositDetailsDTO, leaving out
 * paid, refunded and transaction data.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class DepositDetailsRequestDTO(

        @SerializedName("TotalPrice")
        val totalPrice: Int,

        @SerializedName("Currency")
        val currency: String,

        @SerializedName("CurrencyDenominator")
        val currencyDenominator: Int,

        @SerializedName("Status")
        val status: String
)
