/*
 * Fetches the deposit policy for one restaurant, date, time and party size.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.cancellation_policy.CancellationPolicyDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface CancellationPoliciesApi {

    /**
     * rid is a String here; date and time are put into the path as given.
     */
    @GET("/gateway/proxies/restaurantMessages/v1/{rid}/cancellation-policies/deposit-details/{date}/{time}/{partySize}")
    fun getCancellationPolicy(
        @Path("rid") rid: String,
        @Path("date") date: String,
        @Path("time") time: String,
        @Path("partySize") partySize: Int
    ): Single<CancellationPolicyDTO>
}
