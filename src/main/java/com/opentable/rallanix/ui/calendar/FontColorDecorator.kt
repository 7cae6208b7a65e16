/*
 * Recolours the text of matching restaurant days without disabling them, so they stay selectable;
 * textColor is a resolved colour value.
 */
package com.opentable.rallanix.ui.calendar

import android.text.style.ForegroundColorSpan

import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

class FontColorDecorator(
    private val textColor: Int,
    shouldDecorate: (day: RestaurantDay) -> Boolean
) : CalendarDayViewDecorator<RestaurantDay>(shouldDecorate) {

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(textColor))
    }

}
