/*
 * Runs a guest search for a restaurant through GuestSearchApi and unwraps the response to its list
 * of result DTOs, leaving mapping to callers.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.api.GuestSearchApi
import com.opentable.rallanix.lib.dto.guest.GuestSearchDTO

import io.reactivex.Single

class GuestSearchNetworkDataStore(private val guestSearchApi: GuestSearchApi) {
    fun searchFor(restaurant: Restaurant, query: String): Single<List<GuestSearchDTO>> =
            guestSearchApi.search(restaurant.rid, query, null).map {
                it.results
            }
}
