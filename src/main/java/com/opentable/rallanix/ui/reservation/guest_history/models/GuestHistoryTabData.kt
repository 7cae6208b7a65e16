/*
 * Holds the data one guest-history tab is built from: reservation events grouped by string key,
 * summaries of reservations, the current reservation and its experience, which is null when there
 * is none.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

import com.opentable.rallanix.data.model.ReservationSummary
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.reservations.ReservationEvent

data class GuestHistoryTabData (
    val reservationHistory: Map<String, List<ReservationEvent>>,
    val reservationSummaries: List<ReservationSummary>,
    val reservation: Reservation,
    val reservationExperience: Experience?,
)
