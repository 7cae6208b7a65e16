/*
 * Reads a guest profile and the restaurant config from the CRM gateway.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO
import com.opentable.rallanix.lib.dto.crm.RestaurantConfigDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface CrmUiServiceJsonApi {

    /**
     * Both paths start with Constants.CRM_GATEWAY_URL, so changing that constant moves both calls.
     */
    @GET("${Constants.CRM_GATEWAY_URL}/restaurant/{rid}/guest/{guestId}")
    fun getProfile(@Path("rid") restaurantId: Long, @Path("guestId") guestId: String): Single<ModularGuestProfileDTO>

    @GET("${Constants.CRM_GATEWAY_URL}/restaurant/{rid}/config")
    fun getConfig(@Path("rid") restaurantId: Long): Single<RestaurantConfigDTO>
}
