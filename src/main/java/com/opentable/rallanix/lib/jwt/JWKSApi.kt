/*
 * Retrofit API that fetches a key set from a full URL supplied by the caller.
 */
package com.opentable.rallanix.lib.jwt

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface JWKSApi {
    @GET
    fun getJWKS(@Url jwksUrl: String): Single<JWKS>
}
