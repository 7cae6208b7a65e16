/*
 * Posts a list of guest maps to a match endpoint and gets back a string.
 */
package com.opentable.rallanix.lib.api

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface GuestShareApi {

    /**
     * Without wildcard suppression Retrofit would reject this body type.
     */
    @POST("/gateway/proxies/guestShare/api/v1/guests/actions/match")
    @JvmSuppressWildcards fun matchGuests(@Body guests: List<Map<String, Any>>): Single<String>
}
