/*
 * Holds the unit price and quantity that Gson reads from a transaction's Metadata object.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class DepositTransactionMetadataDTO(

        @SerializedName("UnitPrice")
        val unitPrice: Int,

        @SerializedName("Quantity")
        val quantity: Int
)
