/*
 * Holds an optional interval for the availability constraints check.
 */
package com.opentable.rallanix.data.model.restaurant.config

data class PollingIntervals(
        val availabilityConstraintsCheck: Long?
)
