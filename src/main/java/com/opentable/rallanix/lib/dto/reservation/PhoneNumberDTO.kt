/*
 * Holds one phone number; Primary is the only field that cannot be null.
 */
package com.opentable.rallanix.lib.dto.reservation

data class PhoneNumberDTO(
    val Label: String?,
    val Number: String?,
    val NormalizedNumber: String?,
    val CountryCode: String?,
    val Primary: Boolean
)
