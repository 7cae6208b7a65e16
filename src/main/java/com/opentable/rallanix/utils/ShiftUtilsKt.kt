/*
 * Queries the tables of a shift for a reservation, checking each table's reservability at the
 * reservation's scheduled time.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.Table

fun Shift.reservableTablesThatCanAccommodate(reservation: Reservation): List<Table> {
    return tables.filter {
        it.minPartySize <= reservation.partySize &&
                it.maxPartySize >= reservation.partySize &&
                it.reservableAtTime(reservation.scheduledAt)
    }
}

/**
 * Ignores party size limits except to pick the largest maxPartySize among tables reservable at
 * that time; returns null when none are reservable.
 */
fun Shift.largestReservablePartySizeThisShiftCanHandleAtReservationTime(reservation: Reservation): Int? {
    return tables.filter {
        it.reservableAtTime(reservation.scheduledAt)
    }.maxByOrNull { it.maxPartySize }?.maxPartySize
}
