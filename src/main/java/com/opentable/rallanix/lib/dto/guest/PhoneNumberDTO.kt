/*
 * One labelled phone number, raw and normalized, with country code and a non-nullable primary
 * flag.
 */
package com.opentable.rallanix.lib.dto.guest

data class PhoneNumberDTO(
    val label: String?,
    val number: String?,
    val normalized_number: String?,
    val country_code: String?,
    val primary: Boolean
)
