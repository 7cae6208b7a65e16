/*
 * Wraps a nullable List<T> as a RestaurantChangeValue; equality compares elements.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

data class RestaurantChangeListValue<T>(override val value : List<T>?) : RestaurantChangeValue
