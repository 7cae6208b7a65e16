/*
 * Gets the summary from the ReservationManager's selected reservation stream.
 */
package com.opentable.rallanix.features.private_dining_summary

import com.opentable.rallanix.data.model.reservation.ExternalDetails
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.Observable
import java.util.Optional

class PrivateDiningSummaryRepositoryImpl(
    val reservationManager: ReservationManager,
) : PrivateDiningSummaryRepository {

    override fun fetchPrivateDiningSummaryData(reservationId: String): Observable<Optional<ExternalDetails>> {
        // No selected reservation and a reservation without external details both map to an empty
        // Optional.
        return reservationManager.getSelectedReservation()
            .map { reservation -> Optional.ofNullable(reservation.orElse(null)?.externalDetails) }
    }
}
