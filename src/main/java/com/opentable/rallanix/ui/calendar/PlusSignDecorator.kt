/*
 * Adds a "+" marker in textColor to each restaurant day the mapper accepts, and leaves the day
 * enabled.
 */
package com.opentable.rallanix.ui.calendar

import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

open class PlusSignDecorator(
    private val textColor: Int,
    dayMapper: (day: RestaurantDay) -> Boolean
) : CalendarDayViewDecorator<RestaurantDay>(dayMapper) {

    override fun decorate(view: DayViewFacade) {
        view.addSpan(TextSpan("+", textColor))
    }
}
