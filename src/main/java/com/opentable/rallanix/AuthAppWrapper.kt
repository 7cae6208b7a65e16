/*
 * Builds the AppAuth objects for an OpenID Connect sign-in and sign-out flow. It fetches the
 * issuer's service configuration as an Rx Single. It then combines that configuration with
 * bootstrap settings to make an authorization-code request with PKCE. Afterwards it parses the
 * redirect URI back into a response or an error. The configuration from
 * getAuthorizationServiceConfiguration is what createAuthorizationRequest and getEndSessionRequest
 * take, and the request it produces must be kept to decode the redirect. The only state held is
 * the injected UriUtils.
 */
package com.opentable.rallanix

import android.net.Uri
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem
import com.opentable.rallanix.utils.UriUtils
import io.reactivex.Single
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.EndSessionRequest
import timber.log.Timber
import java.security.SecureRandom
import javax.inject.Inject

class AuthAppWrapper @Inject
constructor(private val uriUtils: UriUtils) {

    // Returns null after a warning log when either input is missing, so callers must handle a null
    // request. Otherwise a fresh random PKCE code verifier is generated on each call, so every
    // request carries its own verifier.
    fun createAuthorizationRequest(
        bootstrapConfiguration: OIDCBootstrapItem?,
        oidConfiguration: AuthorizationServiceConfiguration?,
        email: String? = null
    ): AuthorizationRequest? {
        if (bootstrapConfiguration == null) {
            Timber.w("OIDCBootstrapItem was null, cannot create AuthorizationRequest")
            return null
        }

        if (oidConfiguration == null) {
            Timber.w("AuthorizationServiceConfiguration was null, cannot create AuthorizationRequest")
            return null
        }

        return getAuthorizationRequest(
            email,
            oidConfiguration,
            bootstrapConfiguration.clientId,
            uriUtils.parse(bootstrapConfiguration.redirectResource),
            bootstrapConfiguration.scopes,
            CodeVerifierUtil.generateRandomCodeVerifier(SecureRandom(), 40))
    }

    fun getAuthorizationRequest(
            email: String?,
            oidConfiguration: AuthorizationServiceConfiguration,
            clientId: String,
            redirectUri: Uri,
            scopes: List<String>,
            codeVerifier: String?
    ): AuthorizationRequest {
        // Uses the authorization-code response type. Scopes are space-joined, so listOf("openid",
        // "email") becomes "openid email". prompt=login asks the server to re-authenticate even
        // when a session is live, and a null email sets no login hint.
        return AuthorizationRequest.Builder(
                oidConfiguration,
                clientId,
                "code",
                redirectUri)
                .setCodeVerifier(codeVerifier)
                .setScope(scopes.joinToString(" "))
                .setPrompt(PROMPT_LOGIN).setLoginHint(email)
                .build()
    }

    fun getAuthorizationServiceConfiguration(uri: Uri): Single<AuthorizationServiceConfiguration> {
        return Single.create { singleSubscriber ->
            AuthorizationServiceConfiguration.fetchFromIssuer(uri) { serviceConfiguration: AuthorizationServiceConfiguration?, ex: AuthorizationException? ->
                if (ex != null) {
                    singleSubscriber.onError(ex)
                } else if (serviceConfiguration != null) {
                    singleSubscriber.onSuccess(serviceConfiguration)
                }
            }

        }
    }

    // Needs the same request that started the flow, because the response is built against it.
    fun authorizationResponseFromUri(authorizationRequest: AuthorizationRequest, uri: Uri): AuthorizationResponse {
        return AuthorizationResponse.Builder(authorizationRequest).fromUri(uri).build()
    }

    fun authorizationExceptionFromOAuthRedirect(uri: Uri): AuthorizationException? {
        return AuthorizationException.fromOAuthRedirect(uri)
    }

    fun getEndSessionRequest(configuration: AuthorizationServiceConfiguration, idToken: String, redirectUri: Uri): EndSessionRequest {
        return EndSessionRequest.Builder(configuration).setIdTokenHint(idToken).setPostLogoutRedirectUri(redirectUri).build()
    }

    companion object {
        const val PROMPT_LOGIN = "login"
    }
}
