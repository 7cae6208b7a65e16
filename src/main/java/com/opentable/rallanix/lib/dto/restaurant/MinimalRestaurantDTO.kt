/*
 * Holds a restaurant's identity, flags and address.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class MinimalRestaurantDTO(
    val rid: Long,
    val name: String,
    val isTest: Boolean,
    val isConnect: Boolean,
    val isGroceryEnabled: Boolean,
    val address: AddressDTO = AddressDTO()
) {
    /**
     * Every part of the address defaults to null, so AddressDTO() is the empty address that is
     * used when none is given.
     */
    data class AddressDTO(
        val address: String? = null,
        val address2: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null,
        val country: String? = null
    )
}
