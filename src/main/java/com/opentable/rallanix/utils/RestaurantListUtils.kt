/*
 * A search filter over a list of restaurants.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.MinimalRestaurant

object RestaurantListUtils {

    fun filterRestaurants(restaurants: List<MinimalRestaurant>, filterString: String): List<MinimalRestaurant> {
        return with(filterString) {
            if (length == 0) restaurants
            else {
                // A restaurant matches on its name, ignoring case, or on the digits of its rid, so
                // "12" matches rid 4125; an empty filter returns the list unchanged.
                restaurants.filter { restaurant ->
                    restaurant.name.contains(filterString, ignoreCase = true) or
                            restaurant.rid.toString().contains(filterString)
                }
            }
        }
    }
}
