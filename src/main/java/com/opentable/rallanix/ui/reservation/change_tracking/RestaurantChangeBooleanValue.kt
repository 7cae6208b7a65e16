/*
 * Wraps a nullable Boolean as a RestaurantChangeValue with data-class equality.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

data class RestaurantChangeBooleanValue(override val value: Boolean?) : RestaurantChangeValue
