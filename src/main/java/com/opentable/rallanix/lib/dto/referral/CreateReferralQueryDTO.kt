/*
 * Holds a referral's name, company, phone, and optional location and email, which Gson maps to
 * PascalCase JSON keys.
 */
package com.opentable.rallanix.lib.dto.referral

import com.google.gson.annotations.SerializedName

/**
 * Despite its plural name, phoneNumbers holds a single ReferralPhoneNumberDTO under the key
 * PhoneNumber.
 */
data class CreateReferralQueryDTO(
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("PhoneNumber")
    val phoneNumbers: ReferralPhoneNumberDTO,
    @SerializedName("CompanyName")
    val companyName: String,
    @SerializedName("Location")
    val location: String?,
    @SerializedName("Email")
    val email: String?
)
