/*
 * Converts restaurant configuration and access DTOs from the API layer into domain models. Null
 * lists are replaced with empty ones, so callers never get null collections. Poll intervals stay
 * nullable and are dropped when either the DTO or its availability check value is absent.
 */
package com.opentable.rallanix.data.restaurant.configuration

import com.opentable.rallanix.data.model.restaurant.config.PollingIntervals
import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.lib.dto.restaurant.PollingIntervalsDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantAccessDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantConfigurationDTO

class RestaurantConfigurationMapper {

    fun mapRestaurantConfiguration(dto: RestaurantConfigurationDTO): RestaurantConfiguration {
        return RestaurantConfiguration(
            toggles = dto.toggles ?: listOf(),
            permissions = dto.permissions ?: listOf(),
            features = dto.features ?: listOf(),
            pollIntervals = mapPollingIntervals(dto.pollingIntervalsDTO)
        )
    }

    private fun mapPollingIntervals(dto: PollingIntervalsDTO?): PollingIntervals? {
        // If the DTO is present but availabilityConstraintsCheck is null, this returns null rather
        // than an empty PollingIntervals. The store then treats that as no interval configured.
        return dto?.availabilityConstraintsCheck?.let { PollingIntervals(it) }
    }

    fun mapRestaurantAccess(dto: RestaurantAccessDTO): RestaurantAccess {
        return RestaurantAccess(
            matchedAccessPermissions = dto.matchedAccessPermissions ?: listOf(),
        )
    }
}
