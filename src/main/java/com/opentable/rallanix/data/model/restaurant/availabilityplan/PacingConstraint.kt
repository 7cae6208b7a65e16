/*
 * Holds a start/end time window, an interval length and a per-interval limit.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class PacingConstraint(
    val startTime: String,
    val endTime: String,
    val intervalMinutes: Int,
    val limitPerInterval: Int
)
