/*
 * Reads one guest of a restaurant by id; getGuest in GuestsApi calls the same path.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.reservation.GuestDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface GuestGatewayApi {

    @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Guest/{guestId}")
    fun getGuestById(@Path("rid") restaurantId: Long, @Path("guestId") guestId: String): Single<GuestDTO>

}
