/*
 * Holds the pos_integration_enabled flag that Gson reads from a restaurant's JSON.
 */
package com.opentable.rallanix.lib.dto.pos_restaurant

import com.google.gson.annotations.SerializedName

data class PosRestaurantDTO(
    @SerializedName("pos_integration_enabled")
    val posIntegrationEnabled: Boolean
)
