/*
 * Holds a postal address whose six fields Gson maps to capitalised JSON keys; each one is nullable
 * and stays null when its key is absent.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class AddressDTO(
    @SerializedName("AddressLine1")
    val addressLine1: String? = null,
    @SerializedName("AddressLine2")
    val addressLine2: String? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("ZipCode")
    val zipCode: String? = null,
    @SerializedName("Country")
    val country: String? = null
)
