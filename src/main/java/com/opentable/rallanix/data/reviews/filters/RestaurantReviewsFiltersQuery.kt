/*
 * Immutable value that holds the four reviews filter settings.
 */
package com.opentable.rallanix.data.reviews.filters

data class RestaurantReviewsFiltersQuery(
    val includeStars: String,
    val includeRatingsOnly: Boolean,
    val dateFilter: String,
    val sortBy: String,
)
