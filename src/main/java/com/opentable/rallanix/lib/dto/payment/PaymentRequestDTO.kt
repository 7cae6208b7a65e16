/*
 * Serializes a card token with guest, gpid and restaurant ids; guestId is written as customer_id,
 * and source defaults to "gc".
 */
package com.opentable.rallanix.lib.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentRequestDTO(
        @SerializedName("token_id")
        val tokenId: String,
        @SerializedName("source")
        val source: String = "gc",
        @SerializedName("customer_id")
        val guestId: String,
        @SerializedName("gpid")
        val gpId: String?,
        @SerializedName("restaurant_id")
        val restaurantId: String
)
