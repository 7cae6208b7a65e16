/*
 * Wires a MaterialCalendarView for making reservations. It installs the decorators, forwards user
 * day picks and month changes to callbacks, and gives every decorator the current month's
 * restaurant days. Callers answer a month change by loading that month and calling
 * setRestaurantDaysInMonth, which swaps the shared map and redraws.
 */
package com.opentable.rallanix.ui.calendar

import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.YearMonth

class MakeReservationCalendarHelper(
    private val calendarView: MaterialCalendarView,
    dayChangeListener: (CalendarDay) -> Unit,
    monthChangeListener: (YearMonth) -> Unit,
    private val decoratorsList: List<CalendarDayViewDecorator<RestaurantDay>>
) {

    init {
        calendarView.setOnDateChangedListener { widget, date, selected ->
            if (selected) {
                // `selected` will be true for days that user clicks and false for days that begin as selected
                dayChangeListener.invoke(date)
                // Redraws so the decorators reflect the new selection.
                calendarView.invalidateDecorators()
            }
        }

        calendarView.setOnMonthChangedListener { widget, date ->
            // CalendarDay counts months from 0, YearMonth from 1.
            val yearMonth = YearMonth.of(date.year, date.month + 1)
            monthChangeListener.invoke(yearMonth)
        }

        decoratorsList.forEach {
            calendarView.addDecorator(it)
        }

        // initial month
        val yearMonth = YearMonth.now()
        // The month listener fires here once during construction, before any swipe, so data for
        // the first month gets requested.
        monthChangeListener.invoke(yearMonth)
    }

    fun getSelectedDay(): CalendarDay? {
        return calendarView.selectedDate
    }

    fun setDateSelected(day: CalendarDay, enable: Boolean) {
        calendarView.setDateSelected(day, enable)
        calendarView.invalidateDecorators()
    }

    fun setRestaurantDaysInMonth(restaurantDaysInMonth: Map<Int, RestaurantDay>) {
        decoratorsList.forEach {
            it.dayMapForMonth = restaurantDaysInMonth
        }
        // Every decorator gets the same map, and without invalidating, days that are already drawn
        // would keep stale styling.
        calendarView.invalidateDecorators()
    }
}
