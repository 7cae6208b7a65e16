/*
 * Pairs a nullable rid with a nullable name; ProfileDTO uses it for its restaurant.
 */
package com.opentable.rallanix.lib.dto.guest

data class SharedGuestRestaurantDTO(
        val rid: Long?,
        val name: String?
)
