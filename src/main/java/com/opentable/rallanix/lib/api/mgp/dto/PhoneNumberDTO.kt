package com.opentable.rallanix.lib.api.mgp.dto

import g7.b_2

/**
 * Only number and isPrimary are required; label and both code fields may be null.
 */
data class PhoneNumberDTO(
    val number: String,
    val label: String?,
    val countryCode: String?,
    val normalizedNumber: String?,
    @field:b_2("primary")
    val isPrimary: Boolean
)
