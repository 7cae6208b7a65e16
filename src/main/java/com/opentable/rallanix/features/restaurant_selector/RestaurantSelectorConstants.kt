/*
 * Shared string labels and a 300 ms debounce interval for the restaurant selector feature.
 */
package com.opentable.rallanix.features.restaurant_selector

object RestaurantSelectorConstants {
    const val EMPTY_RESTAURANT_SELECTOR = "Empty Restaurant Selector"
    const val RESTAURANT_ACCESS_RESTRICTION = "Restaurant Access Restricted"
    const val RESTAURANT_STREAM_ERROR = "RestaurantsStream error"
    const val DEBOUNCE_TIME_MS = 300L
}
