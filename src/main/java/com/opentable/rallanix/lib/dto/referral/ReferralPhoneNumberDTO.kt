/*
 * Gson-mapped referral phone number whose JSON keys are capitalized names set by SerializedName
 * rather than the Kotlin property names.
 */
package com.opentable.rallanix.lib.dto.referral

import com.google.gson.annotations.SerializedName

/**
 * Only phoneNumberType is non-nullable; the empty-string extension default applies to Kotlin
 * constructor calls.
 */
data class ReferralPhoneNumberDTO(
        @SerializedName("PhoneNumberType")
        val phoneNumberType: Int,
        @SerializedName("CountryID")
        val countryId: String?,
        @SerializedName("CountryCode")
        val countryCode: Int?,
        @SerializedName("Number")
        val number: String?,
        @SerializedName("Extension")
        val extension: String? = ""
)
