/*
 * One selectable dialog row: a state, its icon and label resource values, and whether to show
 * late-time controls.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState

data class StatusRowViewModel(
        val reservation: Reservation,
        val state: ReservationState,
        val icon: Int?,
        val text: Int,
        val showLateView: Boolean = false
)
