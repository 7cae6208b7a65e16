/*
 * Passes restaurant availability lookups straight to the remote API and returns its DTO results as
 * Rx Singles. It does no mapping, caching or thread switching of its own.
 */
package com.opentable.rallanix.data.availability

import com.opentable.rallanix.lib.api.RestaurantAvailabilityApi
import com.opentable.rallanix.lib.dto.availability.AvailabilityForPartySizesDTO
import com.opentable.rallanix.lib.dto.availability.RestaurantAvailabilityDTO
import io.reactivex.Single

class RestaurantAvailabilityDataStore(private val api: RestaurantAvailabilityApi) {

    /**
     * Calls the V3 availability endpoint and passes the date string through unparsed.
     */
    fun getAvailability(rid: Long, date: String, partySize: Int): Single<RestaurantAvailabilityDTO> =
        api.getAvailabilityV3(rid, date, partySize)

    fun getAvailabilityForDateTime(rid: Long, reservationId: String, date: String, partySize: Int, confirmationNumber: Int): Single<RestaurantAvailabilityDTO> =
        api.getAvailabilityForDateTime(rid, reservationId, date, partySize, confirmationNumber)

    /**
     * Sends the whole array of party sizes in one request, which yields a single combined DTO.
     */
    fun getAvailabilityForPartySizes(rid: Long, reservationId: String, date: String, time: String, partySizes: Array<Int>, confirmationNumber: Int) : Single<AvailabilityForPartySizesDTO> =
        api.getAvailabilityForPartySizes(rid, reservationId, date, time, partySizes, confirmationNumber)

}
