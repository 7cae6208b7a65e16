/*
 * Adapts an AppAuth AuthState, together with its parsed signed access-token JWT, to the app's own
 * auth-state interface. The token strings come from the AppAuth state. The identity fields are
 * read from the JWT's claim set on every access, so nothing is cached and a missing claim yields
 * null.
 */
package com.opentable.rallanix.auth

import com.nimbusds.jwt.SignedJWT
import net.openid.appauth.AuthState

data class OktaAuthState(
    val authState: AuthState,
    @get:JvmName("getAccessToken_2")
    val accessTokenJwt: SignedJWT
) : com.opentable.rallanix.lib.auth.AuthState {
    override val accessToken: String?
        get() = authState.accessToken
    override val refreshToken: String?
        get() = authState.refreshToken
    /**
     * publicId and userId both read the same user_id claim, so they always return the same value.
     */
    override val publicId: String?
        get() = getClaim(PARAM_USER_ID) as String?
    override val email: String?
        get() = getClaim(PARAM_EMAIL) as String?
    override val name: String?
        get() = getClaim(PARAM_NAME) as String?
    override val userId: String?
        get() = getClaim(PARAM_USER_ID) as String?
    override val userUrn: String?
        get() = getClaim(PARAM_USER_URN) as String?

    private fun getClaim(name: String): Any? = accessTokenJwt.jwtClaimsSet.getClaim(name)

    override fun toString(): String = "OktaAuthState(authState=$authState, accessToken=$accessTokenJwt)"

    companion object {
        private const val PARAM_EMAIL = "email"
        private const val PARAM_NAME = "name"
        private const val PARAM_USER_ID = "user_id"
        private const val PARAM_USER_URN = "user_urn"
    }
}
