/*
 * Holds visit, cancel, no-show and uncompleted counts plus a nested restaurant reference, all
 * nullable.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class StatisticDTO(val uncompleted: Int?,
                        val cancels: Int?,
                        val no_shows: Int?,
                        val visits: Int?,
                        val restaurant: StatisticRestaurantDTO?)
