/*
 * Data holder for the fields supplied when a new referral is created.
 */
package com.opentable.rallanix.data.model.referral

data class CreateReferralQuery(
    val firstName: String,
    val lastName: String,
    val phoneNumbers: ReferralPhoneNumber,
    val companyName: String,
    val location: String?,
    val email: String?,
)
