/*
 * The presenter drives this contract by setting loading, submit state and a prefilled guest, and
 * by calling back with results, errors and button visibility.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_guest_selection

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.utils.MakeButtonStatus

interface EditGuestSelectionView {
    var isLoading: Boolean
    var submitButtonStatus: MakeButtonStatus
    var guest: Guest?

    fun displayError()

    /**
     * The presenter passes true when phonetic names are off.
     */
    fun displayGuests(guests: List<Guest>, firstLastNameOrder: Boolean)

    fun onGuestSaved(guest: Guest)

    fun showAddNewGuestButton(visible: Boolean)

    fun showSearchCancelButton(show: Boolean)
}
