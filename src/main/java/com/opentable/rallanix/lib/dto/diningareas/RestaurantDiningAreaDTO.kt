/*
 * Pairs a restaurant id with a dining area id and name; every field may be null.
 */
package com.opentable.rallanix.lib.dto.diningareas

data class RestaurantDiningAreaDTO(
        val rid: Long?,
        val diningAreaId: Long?,
        val name: String?)
