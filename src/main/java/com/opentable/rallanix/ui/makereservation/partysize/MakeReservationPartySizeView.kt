/*
 * Contract the presenter uses to give the fragment the party-size data and to show or hide shift
 * notes.
 */
package com.opentable.rallanix.ui.makereservation.partysize

import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel

interface MakeReservationPartySizeView {
    fun showPartySizeData(viewModel: ReservationPartySizeModel)
    fun showShiftNotes(shiftNotes: List<ShiftNote>)
    fun hideShiftNotes()
}
