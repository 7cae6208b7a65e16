/*
 * Requires rid, id and locale; features and summary sections are nullable.
 */
package com.opentable.rallanix.lib.dto.crm

data class ModularGuestProfileDTO(
    val rid: String,
    val id: String,
    val locale: String,
    val features: RestaurantFeaturesDTO?,
    val integrationSummary: List<IntegrationSummarySectionDTO>?
)
