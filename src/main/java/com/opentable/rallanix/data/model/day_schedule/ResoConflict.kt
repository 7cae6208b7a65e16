/*
 * Pairs one reservation with the reservations that conflict with it.
 */
package com.opentable.rallanix.data.model.day_schedule

import com.opentable.rallanix.data.model.reservation.Reservation

data class ResoConflict(
    val reso: Reservation,
    val conflicts: List<Reservation>
)
