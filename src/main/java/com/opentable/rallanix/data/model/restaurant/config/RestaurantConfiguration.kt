/*
 * EMPTY has empty toggle, permission and feature lists and null polling intervals. So code reading
 * it finds no enabled entries and must use its own defaults for polling.
 */
package com.opentable.rallanix.data.model.restaurant.config

/**
 * Configuration model holding toggles, permissions, features and polling intervals.
 */
data class RestaurantConfiguration(
        val toggles: List<String>,
        val permissions: List<String>,
        val features: List<String>,
        val pollIntervals: PollingIntervals?
) {
    companion object {
        val EMPTY = RestaurantConfiguration(
                toggles = listOf(),
                permissions = listOf(),
                features = listOf(),
                pollIntervals = null
        )
    }
}
