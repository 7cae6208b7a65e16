/*
 * Groups per-category time availability for one date, time and list of party sizes, along with a
 * confirmation number.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class AvailabilityForPartySizes(
    val date: String,
    val time: String,
    val partySizes: List<Int>,
    val confirmationNumber: Int,
    val availabilityForCategories: List<CategoryForPartySizes>
)
