package com.opentable.rallanix.ui.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

abstract class CalendarDayViewDecorator<T>(private val shouldDecorate: (T) -> Boolean) : DayViewDecorator {

    /**
     * Keyed by day of month only, so it must be replaced when the shown month changes.
     */
    var dayMapForMonth: Map<Int, T> = mapOf()

    /**
     * A day from another month with the same number would also match.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        //looking up element in map for this month. If object not found in map or map has no element
        // for this day int value, return false.
        val dayObject = dayMapForMonth[day.day] ?: return false

        return shouldDecorate(dayObject)

    }
}
