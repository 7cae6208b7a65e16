/*
 * Result fields read by Gson: token, last four digits and creation time, all kept as nullable
 * strings.
 */
package com.opentable.rallanix.lib.dto.spreedly

import com.google.gson.annotations.SerializedName

data class PaymentMethodResultDTO(
    @SerializedName("token")
    val token: String?,

    @SerializedName("last_four_digits")
    val lastFourDigits: String?,

    @SerializedName("created_at")
    val createdAt: String?
)
