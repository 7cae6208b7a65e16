/*
 * Builds HTTP auth headers from the authentication manager's current state, which is read again on
 * every build call.
 */
package com.opentable.rallanix.data.http

import com.opentable.rallanix.lib.auth.AuthState
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory

class AuthorizationHeadersFactory(private val authenticationManagerFactory: AuthenticationManagerFactory) {

    fun build(): Map<String, String> {
        val headers = mutableMapOf<String, String>()

        val authState = authenticationManagerFactory.authenticationManager.authState
        val bearerToken = authState.getBearerToken()

        // A null state, or a blank token or URN, leaves that header out, so the returned map may
        // be empty.
        if (!bearerToken.isBlank()) {
            headers["Authorization"] = "Bearer $bearerToken"
        }

        val userUrn = authState.getUserUrn()
        if (!userUrn.isBlank()) {
            headers["Rest-URN"] = userUrn
        }
        return headers
    }

    /**
     * These helpers turn a missing state or field into an empty string for the blank checks.
     */
    private fun AuthState?.getBearerToken() = this?.accessToken ?: ""
    private fun AuthState?.getUserUrn() = this?.userUrn ?: ""

}
