/*
 * Holds a start/end time window, an interval length, a per-interval limit and a party size.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class LargePartyPacingConstraint(
    val startTime: String,
    val endTime: String,
    val limitPerInterval: Int,
    val intervalMinutes: Int,
    val partySize: Int
)
