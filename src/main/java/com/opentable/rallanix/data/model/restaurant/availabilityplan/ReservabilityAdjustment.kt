/*
 * Pairs a target id with a flag that says whether that target is reservable.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class ReservabilityAdjustment(
    val targetId: String,
    val reservable: Boolean
)
