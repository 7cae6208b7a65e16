/*
 * Declares the screen operations a presenter can drive on the main shift screen, on top of the
 * calendar shift picker contract it extends: toolbar title, fragment and tab switching, back
 * stack, snackbars, progress and error display, reservation actions, non-shift mode, block bar
 * refresh and the current shift.
 */
package com.opentable.rallanix.ui.shift

import com.opentable.rallanix.ui.calendar.CalendarShiftPickerInterface
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import org.threeten.bp.LocalDate

interface MainView :
    CalendarShiftPickerInterface {

    fun setToolbarTitle(titleId: Int)

    fun loadFragment(itemId: Int)

    fun selectTab(itemId: Int)

    fun showNoShiftsToday()

    fun hideCalendarPicker()

    fun setCurrentRestaurantDay(date: LocalDate)

    fun popFragmentsBackStack()

    fun displaySnackBar(resId: Int, type: SnackbarType)

    fun clearBackStack()

    fun gotoReservationDetails(reservationId: String)

    fun showProgressBar()

    fun showError(message: Int, showTryAgainButton: Boolean)

    fun setIsMakeReservationsEnabled(isEnabled: Boolean)

    fun startMakeReservation()

    fun enterNonShiftMode()

    fun leaveNonShiftMode()

    fun refreshBlockBar(shiftDay: String)

    fun toggleAppBarDisplay(show: Boolean)

    fun showMakeReservation()

    fun hideMakeReservation()

    /**
     * Callers that omit displayShift get true.
     */
    fun setShift(viewModel: ShiftViewModel, displayShift: Boolean = true)

    fun updateLiveShiftButton(isLiveShift: Boolean)
}
