/*
 * Callbacks a party-size editing dialog screen exposes: showing the size model, opening a staff
 * selector, loading and network-error states, and returning the chosen size, table type, turn time
 * and staff.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_party_size

import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel

import org.threeten.bp.Duration

interface EditPartySizeDialogView {
    fun showPartySizeData(partySizeModel: ReservationPartySizeModel)
    fun showStaffSelector()
    fun closeWithResult(partySize: Int, tableType: String, turnTime: Duration?, selectedStaff: Staff?)
    fun displayLoading()
    fun displayNetworkError()
}
