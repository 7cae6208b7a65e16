/*
 * Holds four nullable feature flags for a restaurant, so an unset flag stays distinct from false.
 */
package com.opentable.rallanix.lib.dto.crm

data class RestaurantFeaturesDTO(
        val guestShareEnabled: Boolean?,
        val partnerIntegrationsEnabled: Boolean?,
        val relationshipManagementEnabled: Boolean?,
        val orderManagementEnabled: Boolean?
)
