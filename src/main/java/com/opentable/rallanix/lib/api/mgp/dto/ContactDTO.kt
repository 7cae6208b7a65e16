/*
 * Guest contact record combining identity, names with phonetic variants, address, email, phones,
 * preferences, match data, and keyed maps for dates, status, photos and social profiles. It also
 * has success, errorCode and errorDescription fields, so a failed lookup arrives in the same
 * object as a successful one.
 */
package com.opentable.rallanix.lib.api.mgp.dto

/**
 * Every property defaults to null, so any subset can be supplied by name.
 */
data class ContactDTO(

        val guestId: String? = null,

        val gpid: Long? = null,

        val firstName: String? = null,

        val lastName: String? = null,

        val fullName: String? = null,

        val phoneticFirstName: String? = null,

        val phoneticLastName: String? = null,

        val phoneticFullName: String? = null,

        val address: AddressDTO? = null,

        val email: String? = null,

        val notableDates: Map<String, NotableDateDTO>? = null,

        val primaryPhone: String? = null,

        val primaryDiningLocation: String? = null,

        val phoneNumbers: List<PhoneNumberDTO>? = null,

        val companyName: String? = null,

        val preferences: PreferencesDTO? = null,

        val match: MatchDTO? = null,

        val status: Map<String, Boolean>? = null,

        val profilePhoto: Map<String, PhotoDTO>? = null,

        val socialProfiles: Map<String, SocialMediaProfileDTO>? = null,

        val success: Boolean? = null,

        val errorCode: Int? = null,

        val errorDescription: String? = null
)
