/*
 * Wraps the OAuth, account and user-restaurant endpoints as Rx streams and turns their responses
 * into app models through the injected mappers. Both auth overloads send
 * authTokenProviderImpl.authToken() with a grant-type string, map the result with oAuthMapper and
 * pass any failure through authErrorMapper. That path wraps errors in
 * NetworkErrorWithStringResource, unless an HTTP error body mentions "error_description". In that
 * case the body is parsed with gson into LoginExceptionDTO and converted by authExceptionMapper.
 * getUser and getUserRestaurants only map their results and leave errors as they arrive.
 */
package com.opentable.rallanix.data.auth

import com.google.gson.Gson
import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.data.http.OTAuthTokenProvider
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.OAuthObject
import com.opentable.rallanix.data.model.User
import com.opentable.rallanix.data.permissions.PermissionNames
import com.opentable.rallanix.lib.api.AuthApi
import com.opentable.rallanix.lib.api.OAuthApi
import com.opentable.rallanix.lib.api.RestaurantApiV2
import com.opentable.rallanix.lib.dto.auth.LoginExceptionDTO
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * Manages the data coming from the server related to the User Account.
 */
class AuthNetworkDataStore internal constructor(
    private val authTokenProviderImpl: OTAuthTokenProvider,
    private val api: AuthApi,
    private val oAuthApi: OAuthApi,
    private val userMapper: UserMapper,
    private val oAuthMapper: OAuthMapper,
    private val authExceptionMapper: AuthExceptionMapper,
    private val gson: Gson,
    private val restaurantApiV2: RestaurantApiV2
) {

    /**
     * Given to onErrorResumeNext, so a failed login stream ends with the converted Throwable and
     * never resumes with data.
     */
    private val authErrorMapper = { throwable: Throwable ->
        Observable.error<OAuthObject>(getThrowable(
                throwable))
    }

    private fun getThrowable(throwable: Throwable): Throwable {
        var error: Throwable = NetworkErrorWithStringResource(throwable)
        if (throwable is HttpException) {
            val response = throwable.response()
            if (response != null) {
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    // string() reads the whole response body into text, which is then both checked
                    // and parsed.
                    val body = errorBody.string()
                    if (body != null) {
                        // Only bodies with the "error_description" key become mapped login errors;
                        // for example, a body like {"error_description":"..."} is parsed, while an
                        // HTML error page keeps the generic wrapper.
                        if (body.contains("error_description")) {
                            error = getNetworkError(throwable, body)
                        }
                    }
                }
            }
        }
        return error
    }

    /**
     * The original Throwable is passed on with the parsed DTO, so the mapper can use both.
     */
    private fun getNetworkError(t: Throwable, errorBody: String): Throwable {
        val exception = gson.fromJson(errorBody, LoginExceptionDTO::class.java)
        return authExceptionMapper.apply(exception, t)
    }

    /**
     * A non-null authCode selects the two-factor endpoint with the code; otherwise the plain call
     * is used, and both send grant type "password".
     */
    internal fun auth(email: String, password: String, authCode: String?): Observable<OAuthObject> {
        val oauth = if (authCode != null) {
            oAuthApi.oauth2FA(authTokenProviderImpl.authToken(), email, password, authCode, "password")
        } else {
            oAuthApi.oauth(authTokenProviderImpl.authToken(), email, password, "password")
        }
        return oauth
                .map(oAuthMapper)
                .onErrorResumeNext(authErrorMapper)
    }

    /**
     * Client-credentials grant with no user details, using the same mapping and error conversion
     * as the password login.
     */
    internal fun auth(): Observable<OAuthObject> = oAuthApi.oauthClientCredentials(authTokenProviderImpl.authToken(), "client_credentials")
            .map(oAuthMapper)
            .onErrorResumeNext(authErrorMapper)

    internal fun getUser(email: String): Observable<User> = api.getUser(email)
            .map(userMapper)

    /**
     * Sends true, AuthApi.PRODUCTS and the access-required permission names, maps each DTO with
     * minimalRestaurantMapper and sorts ascending by name; an empty response stays an empty list.
     */
    internal fun getUserRestaurants(): Single<List<MinimalRestaurant>> {
        val accessRequiredPermissionsString: String = PermissionNames.getAccessRequiredPermissionsString()
        return restaurantApiV2.getUserRestaurants(true, AuthApi.PRODUCTS, accessRequiredPermissionsString)
            .map { minimalRestaurantDTOs -> minimalRestaurantDTOs.map(minimalRestaurantMapper).sortedBy { it.name } }
    }
}
