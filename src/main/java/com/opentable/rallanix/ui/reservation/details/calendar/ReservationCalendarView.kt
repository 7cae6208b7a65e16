/*
 * Calls the presenter makes to build the calendar, supply its days and select a date.
 */
package com.opentable.rallanix.ui.reservation.details.calendar

import org.threeten.bp.LocalDate

interface ReservationCalendarView {
    fun showDates(selectedDate: LocalDate)
    fun setDaysInMonth(daysInMonth: Map<Int, LocalDate>, daysInMonths: Set<LocalDate>)
    fun selectDate(date: LocalDate)
}
