/*
 * Top-level response; the result sits under its transaction key.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class SpreedlyResultDTO(
    @SerializedName("transaction")
    val creditCardResult: CreditCardResultDTO?
)
