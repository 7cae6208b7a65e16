/*
 * Fetches a price breakdown either for an experience version and party size or for an existing
 * reservation; both calls return the same DTO.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.experiences.ExperiencePaymentBreakdownDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ExperiencePaymentBreakdownApi {

    @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/experience/{experienceId}/version/{version}/price-breakdown")
    fun getExperiencePaymentBreakdown(
        @Path("rid") rid: Long,
        @Path("experienceId") experienceId: Long,
        @Path("version") version: Int,
        @Query("partySize") partySize: Int
    ): Single<ExperiencePaymentBreakdownDTO>



    /**
     * The parameter named experienceId fills the reservationId segment, and this call goes through
     * a different gateway prefix than the call above.
     */
    @GET("/gateway/proxies/owners/aggregator/experiences/restaurant/{rid}/reservation/{reservationId}/priceBreakdown")
    fun getReservationPaymentBreakdown(
            @Path("rid") rid: Long,
            @Path("reservationId") experienceId: String
    ): Single<ExperiencePaymentBreakdownDTO>
}
