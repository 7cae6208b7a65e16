/*
 * Drives the sign-in screen through an OpenID Connect authorization-code flow built on AppAuth.
 * Submitting an email builds an authorization request through oidStateManager and hands its
 * browser intent to the view. The browser redirect comes back through handleOktaResponse, which
 * records the response in the auth state, exchanges the code for tokens, and checks the ID token's
 * signature against the JWKS fetched from the discovery document. Success moves on to the
 * restaurant selector, and the failure paths hide the loading overlay and show the authentication
 * error. logoutProgress separates a redirect that finishes a pending end-session from a sign-in
 * redirect.
 */
package com.opentable.rallanix.ui.signin

import android.content.ActivityNotFoundException
import android.content.Intent
import com.nimbusds.jwt.SignedJWT
import com.opentable.rallanix.AuthAppWrapper
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.analytics.login.LoginFlowAction
import com.opentable.rallanix.lib.analytics.login.LoginFlowFailureReason
import com.opentable.rallanix.lib.analytics.login.LoginViewStep
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.jwt.JWKSApi
import com.opentable.rallanix.lib.jwt.JwtParser
import com.opentable.rallanix.orchestrators.OIDStateManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import dagger.Lazy
import java.io.IOException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceDiscovery
import org.json.JSONException
import timber.log.Timber

class SignInPresenter(
    private val authService: AuthorizationService,
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    val oidStateManager: OIDStateManager,
    private val lazyApi: Lazy<JWKSApi>,
    val loginAnalytics: LoginAnalytics,
    private val jwtParser: JwtParser,
    private val buildHelper: BuildHelper,
    private val authAppWrapper: AuthAppWrapper,
    private val rxDefaultTransformations: RxDefaultTransformations
) : Presenter<SignInView>(rxDefaultTransformations) {

    //region Variables internal
    private var logoutProgress: LogoutState? = null
    //endregion

    //region MVPBase.Presenter methods
    override fun onViewAttached(view: SignInView) {
        super.onViewAttached(view)
        loginAnalytics.trackLoginView(LoginViewStep.CREDENTIALS)
        // QA shortcuts are offered only in debug builds.
        if (buildHelper.isDebug()) {
            view.showQAShortcuts()
        }
        view.toggleLoadingOverlay(false)

        // A pending end-session intent means the logout still has to go through the browser
        oidStateManager.getEndSessionIntent()?.let {
            // Set before the browser launches, so the next handleOktaResponse treats the returning
            // redirect as the end of the logout and not as a sign-in callback.
            logoutProgress = LogoutState.REDIRECTED
            view.startOktaAuthorization(it)
        }
    }
    //endregion

    //region Actions
    fun onCredentialsSubmitClicked(email: String) {
        loginAnalytics.trackLoginFlowAction(LoginFlowAction.STARTED_BUTTON)

        // isBlank covers both empty and whitespace-only input, so "   " shows the field error and
        // starts no request.
        if (email.isBlank()) {
            view?.toggleEmailErrorMessage(show = true)
        } else {
            // Clears any error left from an earlier attempt before starting a new one.
            view?.toggleAuthenticationError(show = false)

            // A null request falls through to the run block below, which logs an empty bootstrap
            // configuration.
            oidStateManager.createAuthorizationRequest(email)?.let {
                try {
                    val intent = authService.getAuthorizationRequestIntent(it)
                    view?.startOktaAuthorization(intent)
                } catch (exception: ActivityNotFoundException) {
                    Timber.e(exception,"AppAuth couldn't find a browser to use for authentication flow.")
                    view?.toggleAuthenticationError(show = true)
                }
            } ?: run {
                Timber.w("Exception thrown because of an empty bootstrap configuration.")
                view?.toggleAuthenticationError(show = true)
            }

        }
    }

    fun forceLogout() {
        // Only REDIRECTED changes how handleOktaResponse treats a redirect. REQUESTED just records
        // the request.
        logoutProgress = LogoutState.REQUESTED
    }

    fun handleOktaResponse(intent: Intent) {
        // A redirect without a data URI skips both branches and goes to the final run block, which
        // shows the error.
        intent.data?.let {
            if (LogoutState.REDIRECTED == logoutProgress) {
                Timber.d("Logout was completed successfully.")
                view?.toggleLoadingOverlay(show = false)
                // Reset to null so the next redirect is handled as a sign-in.
                logoutProgress = null
            } else {
                // The response URI is parsed against this stored request, so without it nothing
                // can be exchanged.
                val authRequest = oidStateManager.getAuthorizationRequest()
                if (authRequest != null) {
                    view?.toggleLoadingOverlay(show = true)
                    val authorizationResponse = authAppWrapper.authorizationResponseFromUri(authRequest, it)
                    val authorizationError = authAppWrapper.authorizationExceptionFromOAuthRedirect(it)
                    oidStateManager.hydrateAuthState()
                    oidStateManager.updateAuthState(authorizationResponse, authorizationError)

                    // A redirect with no authorization code, such as an error redirect, starts no
                    // token exchange and shows the error.
                    authorizationResponse.authorizationCode?.let {
                        val tokenRequest = authorizationResponse.createTokenExchangeRequest()
                        // AppAuth calls this callback later, once the token request finishes.
                        authService.performTokenRequest(tokenRequest) { response, ex ->
                            if (ex != null) {
                                Timber.e(ex, "token request failed")

                                // The reason is chosen from the exception's cause. An IOException
                                // maps to NETWORK_ERROR, a JSONException to GENERAL_LOGIN_FAIL,
                                // and any other cause, including null, to GENERAL_ERROR.
                                val reason = when (ex.cause) {
                                    is IOException -> LoginFlowFailureReason.NETWORK_ERROR
                                    is JSONException -> LoginFlowFailureReason.GENERAL_LOGIN_FAIL
                                    else -> LoginFlowFailureReason.GENERAL_ERROR
                                }
                                loginAnalytics.trackLoginFlowAction(LoginFlowAction.CREDENTIALS_FAILED, reason)

                                onTokenValidationFailure()
                            } else {
                                val discoveryDoc = oidStateManager.getOidConfiguration()?.discoveryDoc
                                val idToken = response?.idToken

                                // Both values are needed: the discovery document supplies the
                                // jwks_uri and the ID token is what gets verified.
                                if (discoveryDoc != null && idToken != null) {
                                    // The auth state takes the token response only after the
                                    // signature check passes.
                                    verifyToken(idToken, discoveryDoc) {
                                        oidStateManager.updateAuthState(response, ex)
                                    }
                                } else {
                                    Timber.d("discovery or idToken was null, token cannot be verified.")
                                    onTokenValidationFailure()
                                }
                            }
                        }
                    } ?: run {
                        Timber.w("Authorization Code was null")
                        view?.toggleLoadingOverlay(show = false)
                        view?.toggleAuthenticationError(show = true)
                    }
                } else {
                    Timber.w("AuthorizationRequest was null")
                    view?.toggleLoadingOverlay(show = false)
                    view?.toggleAuthenticationError(show = true)
                }
            }
        } ?: run {
            Timber.w("Uri was invalid, unable to create authorization request")
            view?.toggleAuthenticationError(show = true)
            view?.toggleLoadingOverlay(show = false)
        }
    }

    /**
     * Fetches the JWKS from the discovery jwksUri, parses the ID token and verifies its signature.
     * A valid token runs successCallback and then onTokenValidationSuccess. An invalid signature,
     * a failed fetch or a parse error is tracked in analytics and ends in
     * onTokenValidationFailure.
     */
    private fun verifyToken(
        idToken: String,
        discovery: AuthorizationServiceDiscovery,
        successCallback: (SignedJWT) -> Unit
    ) {
        // Dagger's Lazy creates the JWKSApi on the first get() and returns that same instance
        // afterwards.
        val jwkSet = lazyApi.get().getJWKS(discovery.jwksUri.toString())
            .compose(rxDefaultTransformations.singleTransformers())

        val verification = jwkSet
            .map { jwks ->
                val signedJWT = jwtParser.parse(idToken)
                // The parsed JWT travels with the result so the subscriber can pass it to
                // successCallback. An exception thrown here reaches the error handler below.
                signedJWT to jwtParser.verifyToken(signedJWT, jwks)
            }
            .subscribe({ (signedJWT, validToken) ->
                if (validToken) {
                    // The callback runs before navigation, so the auth state is updated before the
                    // restaurant selector starts.
                    successCallback(signedJWT)
                    onTokenValidationSuccess()
                } else {
                    loginAnalytics.trackLoginFlowAction(
                        LoginFlowAction.JWT_VALIDATION_FAILED,
                        LoginFlowFailureReason.JWT_INVALID_SIGNATURE
                    )

                    onTokenValidationFailure()
                }
            }, { ex ->
                Timber.w(ex, "token validation failed")

                loginAnalytics.trackLoginFlowAction(
                    LoginFlowAction.JWT_VALIDATION_FAILED,
                    LoginFlowFailureReason.GENERAL_ERROR
                )

                // Fetch and parse errors are tracked as GENERAL_ERROR, separate from a bad
                // signature.
                onTokenValidationFailure()
            })

        manageRxDisposable(verification)
    }

    internal fun onTokenValidationSuccess() {
        loginAnalytics.userSignInEvent(authenticationManagerFactory.authenticationManager.authState)
        view?.startRestaurantSelectorV3()
    }

    /**
     * The shared end point for every token failure, also reached from the token-request callback.
     */
    internal fun onTokenValidationFailure() {
        view?.toggleLoadingOverlay(show = false)
        view?.toggleAuthenticationError(show = true)
    }

    fun goToQAShortcuts() {
        view?.launchQAShortcuts()
    }

    fun learnMore() {
        // Opens a fixed external page through the view.
        view?.openWebIntent("https://support.example/s/article/Security")
    }

    fun privacyPolicy() {
        view?.openWebIntent("https://www.example/legal/privacy-policy")
    }

    /**
     * Logout progress. null means no logout is pending.
     */
    private enum class LogoutState {
        REQUESTED,
        REDIRECTED
    }
}
