package com.opentable.rallanix.ui.calendar

import android.content.Context
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.opentable.rallanix.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewFacade

open class DisabledDaysWeekModeDecorator<T>(
    private val context: Context,
    private val shouldDecorate: (T) -> Boolean
) : CalendarDayViewDecorator<T>(shouldDecorate) {
    /**
     * Keyed by full CalendarDay, so one map can cover days from more than one month.
     */
    var dayMapForMonths: Map<CalendarDay, T> = mapOf()

    /**
     * The inherited dayMapForMonth is never consulted here; only dayMapForMonths is.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        //looking up element in map for these months. If object not found in map or map has no element
        // for this day, return false.
        val dayObject = dayMapForMonths[day] ?: return false

        return shouldDecorate(dayObject)
    }

    override fun decorate(view: DayViewFacade) {
        view.setDaysDisabled(true)
        view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray)))
    }

}
