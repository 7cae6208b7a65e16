/*
 * Minimum and default values, 1000 and 30000, for the availability constraints check interval.
 */
package com.opentable.rallanix.data.model.restaurant.config

object RestaurantConfigurationConstants {

    const val AVAILABILITY_CONSTRAINTS_CHECK_MIN = 1000L
    const val AVAILABILITY_CONSTRAINTS_CHECK_DEFAULT = 30000L
}
