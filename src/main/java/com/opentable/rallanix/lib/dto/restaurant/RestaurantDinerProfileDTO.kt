/*
 * Pairs a restaurant id with optional profile features.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantDinerProfileDTO(val Rid: Long, val Features: RestaurantDinerProfileFeaturesDTO?){
    companion object {
        /**
         * Builds a profile for rid whose Groceries flag is false rather than null.
         */
        fun fake(rid: Long) = RestaurantDinerProfileDTO(
                rid,
                RestaurantDinerProfileFeaturesDTO(false)
        )
    }
}
