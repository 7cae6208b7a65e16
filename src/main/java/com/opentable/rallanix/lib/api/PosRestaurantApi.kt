/*
 * Fetches the POS status of one restaurant; rid fills the path.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.pos_restaurant.PosRestaurantDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface PosRestaurantApi {

    @GET("/gateway/proxies/posRestaurant/api/v1/pos/restaurants/{rid}/status")
    fun getPosStatus(
        @Path("rid") rid: Long
    ): Single<PosRestaurantDTO>
}
