/*
 * Callback contract for a reservation screen: it receives an updated reservation, toggles the save
 * button and progress, shows tabs, snackbars, errors, the discard and credit card removal dialogs,
 * and closes itself.
 */
package com.opentable.rallanix.ui.reservation

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.ui.customsnackbar.SnackbarType

interface ReservationView {
    fun updateReservation(reservation: Reservation)
    fun showSaveButton(show: Boolean)
    fun showProgress()
    fun setGuestName(name: String)
    fun closeReservationScreen()
    fun displaySnackBar(message: String, type: SnackbarType)
    fun showTabs()
    fun showDiscardConfirmation()
    fun showError(message: Int)
    fun showRemoveCreditCardDialog(reservationId: String)
    fun onCreditCardRemoved()
    fun onCreditCardRemovalError()
}
