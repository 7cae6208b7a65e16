/*
 * Searches a restaurant's guests by query text.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.guest.GuestSearchResultDTO

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface GuestSearchApi {

    /**
     * Retrofit leaves out a null countryCode, so the country parameter is then not sent.
     */
    @GET("/gateway/proxies/guestSearch/api/v3/search")
    fun search(
        @Query("rid") rid: Long,
        @Query("query") query: String,
        @Query("country") countryCode: Int?): Single<GuestSearchResultDTO>
}
