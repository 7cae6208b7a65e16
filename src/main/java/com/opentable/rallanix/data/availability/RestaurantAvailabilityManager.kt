/*
 * Gives callers availability as domain models by handing each query unchanged to the repository,
 * which does the DTO mapping and merges in shift data.
 */
package com.opentable.rallanix.data.availability

import com.opentable.rallanix.data.model.restaurant.availability.AvailabilityForPartySizes
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantAvailability
import io.reactivex.Single

/**
 * Holds no state. Each Single comes from the repository as it is, so errors and scheduling follow
 * the repository's behaviour.
 */
class RestaurantAvailabilityManager(private val availabilityRepository: RestaurantAvailabilityRepository) {
    fun getAvailability(rid: Long, date: String, partySize: Int): Single<RestaurantAvailability> =
        availabilityRepository.getAvailability(rid, date, partySize)

    /**
     * Has the same arguments as the data store call, so no defaults or checks are added at this
     * layer.
     */
    fun getAvailabilityForDateTime(rid: Long, reservationId: String, date: String, partySize: Int, confirmationNumber: Int): Single<RestaurantAvailability> =
        availabilityRepository.getAvailabilityForDateTime(rid, reservationId, date, partySize, confirmationNumber)

    fun getAvailabilityForPartySizes(rid: Long, reservationId: String, date: String, time: String, partySizes: Array<Int>, confirmationNumber: Int): Single<AvailabilityForPartySizes> =
        availabilityRepository.getAvailabilityForPartySizes(rid, reservationId, date, time, partySizes, confirmationNumber)

}
