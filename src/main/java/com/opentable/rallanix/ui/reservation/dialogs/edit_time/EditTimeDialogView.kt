/*
 * Declares what a presenter can tell the reservation time editing screen to do: show loading, the
 * selected date, a network error or no shifts, show a time picker built from a
 * ReservationTimeModel or a staff selector, and close with the chosen schedule item and optional
 * staff.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_time

import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel
import org.threeten.bp.LocalDate

interface EditTimeDialogView {

    fun displayLoading()

    fun displaySelectedDate(selectedDate: LocalDate)

    fun displayNetworkError()

    fun displayNoShifts()

    fun showTimeSelection(viewModel: ReservationTimeModel)

    fun showStaffSelector()

    fun closeWithSelectedItem(item: ScheduleSectionItem, selectedStaff: Staff?)
}
