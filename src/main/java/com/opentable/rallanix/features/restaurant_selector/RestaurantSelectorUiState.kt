/*
 * Screen state for the restaurant selector: either an error with no data, or a list of restaurants
 * to show.
 */
package com.opentable.rallanix.features.restaurant_selector

import com.opentable.rallanix.data.model.MinimalRestaurant

sealed interface RestaurantSelectorUiState {
    object ErrorState : RestaurantSelectorUiState
    data class ShowRestaurantsState(
        val data: List<MinimalRestaurant>,
    ) : RestaurantSelectorUiState
}
