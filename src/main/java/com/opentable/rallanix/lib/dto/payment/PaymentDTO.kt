/*
 * Holds card details that Gson maps from snake_case JSON keys; every field is nullable, so absent
 * keys stay null.
 */
package com.opentable.rallanix.lib.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentDTO(
        @SerializedName("card_id")
        val cardId: String?,
        @SerializedName("last_four")
        val lastFour: String?,
        @SerializedName("card_type")
        val cardType: String?
)
