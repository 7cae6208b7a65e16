/*
 * Display strings for one reservation row in the shift overview, kept alongside the reservation
 * itself; size and text are optional.
 */
package com.opentable.rallanix.ui.shift.overview.models

import com.opentable.rallanix.data.model.reservation.Reservation

data class OverviewRowViewModel(
    val time: String,
    val guestName: String,
    val partySize: String? = null,
    val text: String? = null,
    val reso: Reservation,
)
