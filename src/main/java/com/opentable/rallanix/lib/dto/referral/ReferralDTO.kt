/*
 * Mirrors a referral keyed by GlobalPersonId, which Gson maps from PascalCase JSON keys.
 */
package com.opentable.rallanix.lib.dto.referral

import com.google.gson.annotations.SerializedName

/**
 * Contact fields are var, so they can be reassigned after parsing; globalPersonId and isActive
 * cannot be, and PhoneNumbers is read as a list.
 */
data class ReferralDTO(
    @SerializedName("GlobalPersonId")
    val globalPersonId: Long,
    @SerializedName("IsActive")
    val isActive: Boolean,
    @SerializedName("Email")
    var email: String?,
    @SerializedName("FirstName")
    var firstName: String?,
    @SerializedName("LastName")
    var lastName: String?,
    @SerializedName("CompanyName")
    var companyName: String?,
    @SerializedName("PhoneNumbers")
    var phoneNumbers: List<ReferralPhoneNumberDTO>,
    @SerializedName("Location")
    var location: String?
)
