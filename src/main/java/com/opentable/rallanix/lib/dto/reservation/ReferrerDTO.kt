/*
 * Holds a referrer's identity and contact details, all nullable, with an optional nested
 * PhoneNumberDTO.
 */
package com.opentable.rallanix.lib.dto.reservation

data class ReferrerDTO(
    val Id: String?,
    val FirstName: String?,
    val LastName: String?,
    val CompanyName: String?,
    val Email: String?,
    val Location: String?,
    val PhoneNumber: PhoneNumberDTO?
)
