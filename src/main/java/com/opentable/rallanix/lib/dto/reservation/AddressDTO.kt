package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Every part is nullable and defaults to null, so any subset of the address may be absent.
 */
data class AddressDTO(
    @b_2("AddressLine1")
    val addressLine1: String? = null,
    @b_2("AddressLine2")
    val addressLine2: String? = null,
    @b_2("City")
    val city: String? = null,
    @b_2("State")
    val state: String? = null,
    @b_2("ZipCode")
    val zipCode: String? = null,
    @b_2("Country")
    val country: String? = null
)
