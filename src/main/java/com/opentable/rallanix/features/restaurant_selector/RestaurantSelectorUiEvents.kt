/*
 * Sealed set of UI events, holding only LoadingEvent with its Boolean state.
 */
package com.opentable.rallanix.features.restaurant_selector

sealed interface RestaurantSelectorUiEvents {
    data class LoadingEvent(
        val state: Boolean
    ) : RestaurantSelectorUiEvents
}
