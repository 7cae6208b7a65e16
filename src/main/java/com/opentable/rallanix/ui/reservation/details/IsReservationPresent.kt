/*
 * Predicate true when the Optional holds a reservation, so an empty Optional can be screened out.
 */
package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.reservation.Reservation

import java.util.Optional

internal object IsReservationPresent : (Optional<Reservation>) -> Boolean {
    override fun invoke(maybeReservation: Optional<Reservation>) = maybeReservation.isPresent
}
