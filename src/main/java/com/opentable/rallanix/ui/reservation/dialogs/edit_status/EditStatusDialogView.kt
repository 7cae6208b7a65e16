/*
 * Defines the callbacks the edit-status presenter drives: rendering and marking state rows, and
 * opening the late-time picker or the staff picker. It also returns the final choice with its
 * optional minutes and staff.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff

import org.threeten.bp.LocalTime

interface EditStatusDialogView {
    fun setSelectedState(selectedState: ReservationState?)
    fun showStates(states: List<StatusRowViewModel>)
    fun selectStateAndClose(state: ReservationState, lateTimeMinutes: Int?, selectedStaff: Staff?)
    fun openLateTimeSelection(time: LocalTime, lateTimeMinutes: Int)
    fun showStaffSelector()
}
