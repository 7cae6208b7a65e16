/*
 * Gson maps a deposit summary between PascalCase JSON keys and these fields, nesting an optional
 * list of DepositTransactionDTO entries.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Amounts are plain Int values, and nothing here scales them by currencyDenominator.
 */
data class DepositDetailsDTO(
        @SerializedName("TotalPrice")
        val totalPrice: Int,

        @SerializedName("TotalPaid")
        val totalPaid: Int,

        @SerializedName("TotalRefunded")
        val totalRefunded: Int,

        @SerializedName("Currency")
        val currency: String,

        @SerializedName("CurrencyDenominator")
        val currencyDenominator: Int,

        @SerializedName("Status")
        val status: String,

        @SerializedName("Transactions")
        val transactions: List<DepositTransactionDTO>?
)
