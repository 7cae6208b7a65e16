/*
 * Wraps a nullable Int as a RestaurantChangeValue with data-class equality.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

data class RestaurantChangeIntValue(override val value: Int?) : RestaurantChangeValue
