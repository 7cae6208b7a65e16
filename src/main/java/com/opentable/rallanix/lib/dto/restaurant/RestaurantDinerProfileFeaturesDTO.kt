/*
 * Holds a tri-state Groceries flag whose null default stays distinct from false.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class RestaurantDinerProfileFeaturesDTO(val Groceries: Boolean? = null)
