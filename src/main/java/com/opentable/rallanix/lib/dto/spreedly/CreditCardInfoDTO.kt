/*
 * Card fields written as JSON by Gson; null strings are left out under Gson's defaults, and unset
 * expiry year and month are sent as 0.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class CreditCardInfoDTO(
    @SerializedName("number")
    val number: String? = null,

    @SerializedName("verification_value")
    val verificationValue: String? = null,

    @SerializedName("full_name")
    val fullName: String? = null,

    @SerializedName("year")
    val year: Int = 0,

    @SerializedName("month")
    val month: Int = 0
)
