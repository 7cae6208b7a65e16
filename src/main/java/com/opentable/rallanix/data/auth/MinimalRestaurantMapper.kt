/*
 * Builds a MinimalRestaurant from a user-restaurant DTO, copying id, name, city, state and the
 * test flag. The last argument is true only when supportedProducts contains exactly
 * "Guest_Center_Connect".
 */
@file:JvmName("MinimalRestaurantMapper")

package com.opentable.rallanix.data.auth

import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.lib.dto.restaurant.UserRestaurantDTO

val minimalRestaurantMapper: (UserRestaurantDTO) -> MinimalRestaurant = {
    MinimalRestaurant(
            it.rid,
            it.restaurantName,
            StreetAddress(city = it.city, state = it.stateName),
            it.isTestRestaurant,
            it.supportedProducts.contains("Guest_Center_Connect"))
}
