/*
 * Reads, updates and creates a restaurant's guests under one venue Guest path, each call returning
 * the GuestDTO the server sends back.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.reservation.GuestDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface GuestsApi {

    @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Guest/{guestId}")
    fun getGuest(@Path("rid") restaurantId: Long, @Path("guestId") guestId: String): Single<GuestDTO>

    /**
     * The whole GuestDTO is sent as the body with PUT; guestId in the path picks the guest.
     */
    @PUT("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Guest/{guestId}")
    fun updateGuest(
        @Path("rid") restaurantId: Long,
        @Path("guestId") guestId: String,
        @Body guest: GuestDTO
    ): Single<GuestDTO>

    /**
     * Posts to the collection path with no guestId segment.
     */
    @POST("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Guest")
    fun createGuest(
        @Path("rid") restaurantId: Long,
        @Body guest: GuestDTO
    ): Single<GuestDTO>
}
