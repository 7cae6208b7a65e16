/*
 * Holds a guest's contact details with all fields nullable; a null phone list differs from an
 * empty one.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingGuestProfileDTO (
    val guestId: String?,
    val rid: String?,
    val gpid: Long?,
    val fullName: String?,
    val fullPhoneticName: String?,
    val phoneNumbers: List<DirectMessagingPhoneNumberDTO>?,
    val email: String?,
    val directMailOptIn: Boolean?
)
