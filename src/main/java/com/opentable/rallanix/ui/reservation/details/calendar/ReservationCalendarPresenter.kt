/*
 * Holds the selected date and works out which days the calendar shows. init must run before the
 * view attaches, because onViewAttached reads the lateinit selectedDate. A week change recomputes
 * the days and moves the selection by one week, never before today. Every selection change is
 * forwarded to the listener.
 */
package com.opentable.rallanix.ui.reservation.details.calendar

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.DateTimeUtils
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class ReservationCalendarPresenter(rxDefaultTransformations: RxDefaultTransformations) : Presenter<ReservationCalendarView>(rxDefaultTransformations) {
    private var listener: ReservationCalendarFragment.OnSelectedDateChangeListener? = null
    private lateinit var selectedDate: LocalDate

    /**
     * When set, now() uses it in place of the system clock.
     */
    private var clockForTesting: Clock? = null

    fun init(date: LocalDate, listener: ReservationCalendarFragment.OnSelectedDateChangeListener?) {
        this.selectedDate = date
        this.listener = listener
    }

    override fun onViewAttached(view: ReservationCalendarView) {
        super.onViewAttached(view)
        // showDates must come first because it creates the helper; otherwise the days sent next
        // would be dropped.
        view.showDates(selectedDate)
        updateDaysInMonth(selectedDate)
        view.selectDate(selectedDate)
    }

    fun onWeekSelected(date: LocalDate) {
        updateDaysInMonth(date)
        shiftSelectionDay(date)
    }

    /**
     * The map is keyed by day of month. Any day from the previous, current or next month that
     * falls in the same week as date overwrites its key. For example, day 30 of the previous month
     * replaces this month's day 30.
     */
    private fun updateDaysInMonth(date: LocalDate) {
        val daysInMonth = DateTimeUtils.getDatesForMonth(date)
        val daysInMonths = DateTimeUtils.getDatesForMonth(date.minusMonths(1)) + daysInMonth + DateTimeUtils.getDatesForMonth(date.plusMonths(1))
        val daysForMonth = daysInMonths.toSet()

        val daysToDecorate = daysInMonth
            .associateBy { it.dayOfMonth }.toMutableMap()

        daysForMonth.forEach { day ->
            if (DateTimeUtils.isSameWeek(day, date)) {
                daysToDecorate[day.dayOfMonth] = day
            }
        }

        view?.setDaysInMonth(daysToDecorate, daysForMonth)
    }

    private fun shiftSelectionDay(firstDay: LocalDate) {
        val today = now()

        // The target is the week's first day, clamped to today.
        val selection = if (firstDay.isBefore(today)) {
            today
        } else {
            firstDay
        }

        if (selection != selectedDate) {
            // The selection moves one week toward the target, which keeps the weekday; a backward
            // step is clamped to today.
            val newDate = if (selection.isAfter(selectedDate)) {
                selectedDate.plusWeeks(1)
            } else {
                selectedDate.minusWeeks(1).let { value ->
                    if (value.isBefore(today)) {
                        today
                    } else {
                        value
                    }
                }
            }
            this.selectedDate = newDate
            view?.selectDate(selectedDate)
        }
    }

    /**
     * Called for helper clicks and for selectDate, so both paths notify the listener.
     */
    fun onSelectedDateChange(day: LocalDate) {
        selectedDate = day
        listener?.onSelectedDateChange(day)
    }

    private fun now(): LocalDate = LocalDate.now(clock())

    private fun clock() = clockForTesting ?: Clock.systemDefaultZone()

    fun setClockForTesting(clockForTesting: Clock) {
        this.clockForTesting = clockForTesting
    }
}
