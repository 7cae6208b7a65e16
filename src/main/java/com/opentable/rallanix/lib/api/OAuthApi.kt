/*
 * Requests OAuth tokens from one token path; the three calls differ only in the form fields sent,
 * and each takes the Authorization header value from its first argument.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.auth.OAuthDTO

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuthApi {

    /**
     * Sends username, password and the grant type, such as GRANT_TYPE_PASSWORD, as form fields.
     */
    @FormUrlEncoded
    @POST(OAUTH_TOKEN_PATH)
    fun oauth(
        @Header(HEADER_AUTHORIZATION) basicToken: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("grant_type") grantType: String
    ): Observable<OAuthDTO>


    /**
     * Like oauth, but also sends a code field.
     */
    @FormUrlEncoded
    @POST(OAUTH_TOKEN_PATH)
    fun oauth2FA(
        @Header(HEADER_AUTHORIZATION) basicToken: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String
    ): Observable<OAuthDTO>


    /**
     * Sends only the grant type, such as GRANT_TYPE_CLIENT_CREDENTIALS, with no user fields.
     */
    @FormUrlEncoded
    @POST(OAUTH_TOKEN_PATH)
    fun oauthClientCredentials(
        @Header(HEADER_AUTHORIZATION) basicToken: String,
        @Field("grant_type") grantType: String
    ): Observable<OAuthDTO>

    companion object {
        const val OAUTH_API_NAME = "OAUTH_API"

        const val OAUTH_TOKEN_PATH = "/api/v2/oauth/token"

        // Private, so callers supply only the header value.
        private const val HEADER_AUTHORIZATION = "Authorization"

        const val GRANT_TYPE_PASSWORD = "password"
        const val GRANT_TYPE_CLIENT_CREDENTIALS = "client_credentials"
    }
}
