/*
 * Unwraps the reservation with get(), which throws NoSuchElementException when the Optional is
 * empty, so check presence first.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.reservation.Reservation

import java.util.Optional

internal object OptionalReservationGetter : (Optional<Reservation>) -> Reservation {
    override fun invoke(maybeReservation: Optional<Reservation>) = maybeReservation.get()
}
