/*
 * Fetches a guest's visit spend for one reservation from the data store and turns the returned DTO
 * into a GuestVisitSpend with the mapper, inside a Single.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository
import io.reactivex.Single

class GuestSpendRepositoryImpl(
    private val guestSpendDataStore: GuestSpendDataStore,
    private val guestSpendDataMapper: GuestSpendDataMapper
) : GuestSpendRepository {

    override fun getGuestVisitSpendData(
        restaurantId: Long,
        reservationId: String,
        guestId: String,
        timeZoneId: String?
    ): Single<GuestVisitSpend> {
        // The time zone is not sent to the store; only the mapper gets it, and a null passes
        // through unchanged.
        return guestSpendDataStore.getGuestVisitSpendDataDTO(
            restaurantId,
            reservationId,
            guestId
        ).map { guestSpendDataMapper.map(it, timeZoneId) }
    }

}
