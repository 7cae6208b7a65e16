/*
 * Names a restaurant and its numeric rid; both may be null.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class StatisticRestaurantDTO(val name: String?,
                                  val rid: Long?)
