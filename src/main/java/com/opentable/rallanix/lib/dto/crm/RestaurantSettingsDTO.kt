/*
 * Wraps one nullable integration summary settings object for a restaurant.
 */
package com.opentable.rallanix.lib.dto.crm

data class RestaurantSettingsDTO(
        val integrationSummary: IntegrationSummarySettingsDTO?
)
