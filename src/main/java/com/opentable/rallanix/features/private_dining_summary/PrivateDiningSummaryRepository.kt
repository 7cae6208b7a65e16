/*
 * Contract for a stream of a reservation's external details, empty while none are available.
 */
package com.opentable.rallanix.features.private_dining_summary

import com.opentable.rallanix.data.model.reservation.ExternalDetails
import io.reactivex.Observable
import java.util.Optional

interface PrivateDiningSummaryRepository {
    fun fetchPrivateDiningSummaryData(reservationId: String): Observable<Optional<ExternalDetails>>
}
