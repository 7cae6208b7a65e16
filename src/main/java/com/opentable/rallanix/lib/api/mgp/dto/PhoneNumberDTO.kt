/*
 * Holds one phone number with an optional label, country code and normalized form; Gson reads and
 * writes the JSON key "primary" as isPrimary.
 */
package com.opentable.rallanix.lib.api.mgp.dto

import com.google.gson.annotations.SerializedName

data class PhoneNumberDTO(
    val number: String,
    val label: String?,
    val countryCode: String?,
    val normalizedNumber: String?,
    @field:SerializedName("primary")
    val isPrimary: Boolean
)
