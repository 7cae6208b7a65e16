/*
 * Fetches raw visit-spend data for one guest on one reservation at a restaurant from ReportingApi
 * and returns the DTO unmapped; the class is open so it can be subclassed.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.lib.api.ReportingApi
import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestVisitSpendDTO

import io.reactivex.Single

open class GuestSpendDataStore constructor(
        private val reportingApi: ReportingApi
) {
    fun getGuestVisitSpendDataDTO(restaurantID: Long, reservationId: String, guestId: String):
            Single<GuestVisitSpendDTO> =
            reportingApi.getGuestVisitSpendData(restaurantID, reservationId, guestId)
}
