/*
 * Screen contract the date presenter drives, which lets it select a date, show loading, and show
 * an error with an optional retry.
 */
package com.opentable.rallanix.ui.makereservation.date

import com.opentable.rallanix.ui.calendar.CalendarShiftPickerInterface
import org.threeten.bp.LocalDate

interface MakeReservationDateView : CalendarShiftPickerInterface {

    fun selectDate(date: LocalDate)

    fun displayLoading()

    fun showError(message: Int, showTryAgainButton: Boolean)

}
