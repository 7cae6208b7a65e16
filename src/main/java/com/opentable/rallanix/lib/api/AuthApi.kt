/*
 * Looks up a user by email through Retrofit and holds the product name constants.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.auth.UserDTO

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface AuthApi {

    @GET("/api/v2/users")
    fun getUser(@Query("email") email: String): Observable<UserDTO>

    companion object {
        const val AUTH_API_NAME = "AUTH_API"

        const val PRODUCT_NAME_CONNECT = "Guest_Center_Connect"

        // Private, so it is reachable only through PRODUCTS.
        private const val PRODUCT_NAME_GUEST_CENTER = "Guest_Center"

        // Holds both product names, connect first.
        val PRODUCTS = arrayOf(PRODUCT_NAME_CONNECT, PRODUCT_NAME_GUEST_CENTER)
    }
}
