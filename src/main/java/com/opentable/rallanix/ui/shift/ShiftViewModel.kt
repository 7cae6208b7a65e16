/*
 * Holds the selected shift, all shifts of a day and that month's enabled days, plus helpers for
 * showing the day's date and whether the day has shifts.
 */
package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.data.model.shift.Shift
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

data class ShiftViewModel(val selectedShift:Shift?, val shiftsInDay: List<Shift>, val day:LocalDate, val enabledDaysInMonth:Set<Int>){

    /**
     * Declared in the body, so the formatter is left out of the data class equals, hashCode and
     * copy.
     */
    private val dateDisplayFormatter = DateTimeFormatter.ofPattern("EE, MMM d")

    fun formattedDateString(): String = day.format(dateDisplayFormatter)

    fun hasShiftsToday() = !shiftsInDay.isEmpty()
}
