/*
 * Posts a reservation request for a restaurant and returns the ReservationDTO from the response.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.reservation.MakeReservationRequestDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MakeReservationApi {

    /**
     * Shares the venue base path used by GuestsApi.
     */
    @POST("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Reservation")
    fun makeReservation(
        @Path("rid") rid: Long,
        @Body reservation: MakeReservationRequestDTO
    ): Single<ReservationDTO>
}
