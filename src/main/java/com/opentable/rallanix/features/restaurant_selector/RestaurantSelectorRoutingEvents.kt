/*
 * Navigation targets for the restaurant selector; only the access-restricted route carries data, a
 * reason string.
 */
package com.opentable.rallanix.features.restaurant_selector

sealed interface RestaurantSelectorRoutingEvents {
    data class GoToAccessRestrictedView(val reason: String) : RestaurantSelectorRoutingEvents
    object GoToShiftView : RestaurantSelectorRoutingEvents
    object GoToLoginView : RestaurantSelectorRoutingEvents
}
