/*
 * Fetches bootstrap settings for the android client type, passing the login flow and app version
 * as query parameters.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.bootstrap.OIDCBootstrapItemDTO

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface OIDCBootstrapApi {

    @GET("/oidc-bootstrap/generations/ignition/clientType/android")
    fun getBootstrapWithOkta(
        @Query("loginFlow") loginFlow: String,
        @Query("appVersion") appVersion: String
    ): Observable<OIDCBootstrapItemDTO>
}
