/*
 * Declares a Single source of one guest's visit spend for a reservation, with an optional time
 * zone.
 */
package com.opentable.rallanix.lib.guest_stream

import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend

import io.reactivex.Single

interface GuestSpendRepository {
    fun getGuestVisitSpendData(
        restaurantId: Long,
        reservationId: String,
        guestId: String,
        timeZoneId: String?
    ): Single<GuestVisitSpend>
}
