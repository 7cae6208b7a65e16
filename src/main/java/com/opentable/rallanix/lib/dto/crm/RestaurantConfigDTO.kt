/*
 * Holds required rid and locale plus nullable features and settings.
 */
package com.opentable.rallanix.lib.dto.crm

data class RestaurantConfigDTO(
    val rid: String,
    val locale: String,
    val features: RestaurantFeaturesDTO?,
    val settings: RestaurantSettingsDTO?
)
