/*
 * Fetches the global toggles as a list of strings.
 */
package com.opentable.rallanix.lib.api

import io.reactivex.Single

import retrofit2.http.GET

interface GlobalTogglesApi {

    @GET("/gateway/proxies/ownersApp/api/toggles/global")
    fun getGlobalToggles(): Single<List<String>>
}
