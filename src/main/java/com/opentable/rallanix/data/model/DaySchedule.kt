/*
 * Holds one day's shifts and reservations for a restaurant; the current date defaults to the clock
 * at construction.
 */
package com.opentable.rallanix.data.model

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import org.threeten.bp.LocalDate

data class DaySchedule(
    val day: LocalDate,
    val shifts: List<Shift>,
    val allReservationsInDay: List<Reservation>,
    val restaurant: Restaurant,
    val currentLocalDate: LocalDate = LocalDate.now()
) {
    /**
     * A day counts as open only when it has at least one shift.
     */
    val isOpen: Boolean
        get() = shifts.isNotEmpty()
}
