/*
 * Combines the network search with GuestSearchMapper: each returned DTO becomes a Guest mapped
 * against the same restaurant, and the list is paired with the query in a GuestSearchResult.
 * subscribeOn moves the request and the mapping onto the IO scheduler.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.Restaurant
import io.reactivex.Single

class GuestSearchRepository(
        private val guestSearchNetworkDataStore: GuestSearchNetworkDataStore,
        private val guestSearchMapper: GuestSearchMapper,
        private val rxSchedulers: RxSchedulers
) {
    fun searchFor(restaurant: Restaurant, query: String): Single<GuestSearchResult> =
            guestSearchNetworkDataStore.searchFor(restaurant, query)
                    .map {
                        it.map {
                            guestSearchMapper.guest(it, restaurant)
                        }.let { GuestSearchResult(it, query) }
                    }.subscribeOn(rxSchedulers.ioScheduler)
}
