/*
 * A named time window with an inclusive-end flag, holding reservability adjustments separately for
 * single tables and for table combinations.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class SubShift(
    val name: String,
    val startTime: String,
    val endTime: String,
    val endInclusive: Boolean,
    val tableReservabilityAdjustments: List<ReservabilityAdjustment>,
    val tableCombinationReservabilityAdjustments: List<ReservabilityAdjustment>,
)
