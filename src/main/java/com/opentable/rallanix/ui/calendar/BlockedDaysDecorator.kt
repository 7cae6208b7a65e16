/*
 * Marks the days the mapper flags as blocked by disabling them and drawing them red with a
 * strikethrough, while the base decorator decides which days match.
 */
package com.opentable.rallanix.ui.calendar

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

open class BlockedDaysDecorator(
    private val context: Context,
    dayMapper: (RestaurantDay) -> Boolean
) : CalendarDayViewDecorator<RestaurantDay>(dayMapper) {

    override fun decorate(view: DayViewFacade) {
        // Disabling keeps the user from selecting the day.
        view.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)))
        view.addSpan(StrikethroughSpan())
    }
}
