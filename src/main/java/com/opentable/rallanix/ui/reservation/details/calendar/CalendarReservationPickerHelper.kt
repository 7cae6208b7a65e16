/*
 * Configures a MaterialCalendarView for picking a reservation day: it hides the arrow buttons,
 * limits selection from the start of the current week to 18 months ahead, forwards day selections
 * to a listener and attaches the given decorators. selectDay keeps one selected date and registers
 * the month listener, and setDaysInMonths feeds day data into the decorators before redrawing
 * them.
 */
package com.opentable.rallanix.ui.reservation.details.calendar

import android.view.View

import com.opentable.rallanix.R
import com.opentable.rallanix.ui.calendar.CalendarDayViewDecorator
import com.opentable.rallanix.ui.calendar.DisabledDaysWeekModeDecorator
import com.opentable.rallanix.utils.toCalendarDay
import com.opentable.rallanix.utils.toLocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import org.threeten.bp.LocalDate

class CalendarReservationPickerHelper(
    private val calendar: MaterialCalendarView,
    dayChangeListener: (LocalDate) -> Unit,
    private val monthChangeListener: ((LocalDate) -> Unit)? = null,
    private val weekChangeListener: ((LocalDate) -> Unit)? = null,
    private val decoratorsList: List<CalendarDayViewDecorator<LocalDate>>
) {

    val MAX_MONTH_SELECTION = 18L

    init {
        // The calendar library in the build gives its arrow buttons no ids, so they may be absent.
        calendar.findViewById<View>(R.id.previous)?.visibility = View.GONE
        calendar.findViewById<View>(R.id.next)?.visibility = View.GONE

        setMinimumDate(calendar)
        setMaximumDate(calendar)

        // Deselection events are ignored; decorators are redrawn after each selection so day
        // styling follows it.
        calendar.setOnDateChangedListener { widget, date, selected ->
            if (selected) {
                dayChangeListener(date.toLocalDate())
                calendar.invalidateDecorators()
            }
        }

        decoratorsList.forEach {
            calendar.addDecorator(it)
        }
    }

    private fun setMinimumDate(calendarView: MaterialCalendarView) {
        var firstVisibleDay = LocalDate.now()
        // The expression maps ISO numbering (Monday 1 to Sunday 7) to Sunday 1 to Saturday 7; for
        // example, on a Wednesday (3 becomes 4) with a week starting Sunday (1), the loop steps
        // back three days.
        while (firstVisibleDay.dayOfWeek.value % 7 + 1 != calendarView.firstDayOfWeek) {
            firstVisibleDay = firstVisibleDay.minusDays(1)
        }
        calendarView.state().edit().setMinimumDate(firstVisibleDay.toCalendarDay()).commit()
    }

    private fun setMaximumDate(calendarView: MaterialCalendarView) {
        val maximumDate = LocalDate.now().plusMonths(MAX_MONTH_SELECTION)
        calendarView.state().edit().setMaximumDate(maximumDate.toCalendarDay()).commit()
    }

    fun selectDay(day: LocalDate) {
        val calendarDay = day.toCalendarDay()

        // Clears every other selected date first so only the requested day stays selected.
        calendar.selectedDates.forEach {
            if (it != calendarDay) {
                setSelectedDate(it, false)
            }
        }
        calendar.currentDate = calendarDay

        if (!calendar.selectedDates.contains(calendarDay)) {
            setSelectedDate(calendarDay, true)
        }

        // Month changes are reported only once selectDay has run, and each call sets the listener
        // again; both optional listeners get the new month's date.
        calendar.setOnMonthChangedListener { widget, date ->
            weekChangeListener?.invoke(date.toLocalDate())
            monthChangeListener?.invoke(date.toLocalDate())
        }
    }

    fun getSelectedDay(): CalendarDay? {
        return calendar.selectedDate
    }

    private fun setSelectedDate(calendarDay: CalendarDay, selectedDate: Boolean) {
        calendar.setDateSelected(calendarDay, selectedDate)
        calendar.invalidateDecorators()
    }

    fun setDaysInMonths(daysInMonth: Map<Int, LocalDate>, daysInMonths: Set<LocalDate>) {
        decoratorsList.forEach { decorator ->
            if (decorator is DisabledDaysWeekModeDecorator) {
                // This decorator gets the set keyed by CalendarDay, so equal dates collapse into
                // one entry, while all other decorators receive the map unchanged.
                decorator.dayMapForMonths = daysInMonths.associateBy { it.toCalendarDay() }
            } else {
                decorator.dayMapForMonth = daysInMonth
            }
        }
        calendar.invalidateDecorators()
    }
}
