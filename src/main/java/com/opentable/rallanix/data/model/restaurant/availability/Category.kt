/*
 * Pairs a category name with its list of time availabilities.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class Category(
    val category: String,
    val availabilityForTimes: List<TimeAvailability>
)
