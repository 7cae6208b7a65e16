/*
 * Lets a calendar screen receive the month's restaurant days, keyed by day-of-month.
 */
package com.opentable.rallanix.ui.calendar

import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay

interface CalendarShiftPickerInterface {
    fun setRestaurantDaysInMonth(restaurantDaysInMonth: Map<Int, RestaurantDay>)
}
