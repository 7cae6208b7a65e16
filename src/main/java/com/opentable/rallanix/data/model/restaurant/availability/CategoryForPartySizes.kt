/*
 * Pairs a category name with a list of TimeAvailabilityForPartySizes entries.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class CategoryForPartySizes(
    val category: String,
    val availabilityForTimes: List<TimeAvailabilityForPartySizes>
)
