/*
 * Keeps the app's AppAuth AuthState and exposes it as the app's AuthenticationManager. The state
 * is loaded lazily from a data store when the authState getter or isLoggedIn first runs, and it is
 * saved back after each authorization or token update. refreshTokens runs a retried token refresh
 * whose callback feeds the same update-and-save path. The in-memory state, the fallback service
 * configuration, the cached authorization request and the ID token kept at logout are shared
 * between sign-in, refresh and end-session calls. Saving the bootstrap configuration also sets the
 * newLoginFlow feature flag.
 */
package com.opentable.rallanix.orchestrators

import android.content.Context
import android.content.Intent

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity

import com.opentable.rallanix.AuthAppWrapper
import com.opentable.rallanix.auth.OktaAuthState
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem
import com.opentable.rallanix.data.preferences.AppFeatureSet
import com.opentable.rallanix.lib.auth.AuthenticationManager
import com.opentable.rallanix.lib.jwt.JwtParser
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.ui.signin.SignInActivity
import com.opentable.rallanix.utils.UriUtils

import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

import timber.log.Timber

class OIDStateManager constructor(
  private val authAppWrapper: AuthAppWrapper,
  private val authorizationService: AuthorizationService,
  private val authStateDataStore: DataStore<AuthState>,
  private val bootstrapConfigurationPrefsDataStore: DataStore<OIDCBootstrapItem>,
  private val featurePrefsDataStore: DataStore<AppFeatureSet>,
  private val jwtParser: JwtParser,
  private val uriUtils: UriUtils
) : AuthenticationManager {

  /**
   * A null value means the state is not loaded yet or was cleared by logout, and the authState
   * getter reloads it on its next read.
   */
  @VisibleForTesting
  internal var appAuthState: AuthState? = null

  /**
   * This fallback is used only when no AuthState carries its own configuration.
   */
  private var configuration: AuthorizationServiceConfiguration? = null
  /**
   * getAuthorizationRequest reuses this cached request until createAuthorizationRequest replaces
   * it.
   */
  private var authorizationRequest: AuthorizationRequest? = null
  private var endSessionIdToken: String? = null

  companion object {
    const val CODE_VERIFIER_ENTROPY_BYTES = 40
    const val OKTA_LOGIN_FLOW = "okta"
    val GENERAL_SERVER_ERROR = AuthorizationException.GeneralErrors.SERVER_ERROR
    val AUTHORIZATION_SERVER_ERROR = AuthorizationException.AuthorizationRequestErrors.SERVER_ERROR
    /**
     * With retry(2), a refresh makes at most three attempts in total.
     */
    const val REFRESH_RETRY_LIMIT = 2L
  }

  override fun isLoggedIn(): Boolean {
    // This goes through the getter, so it can load the stored state and parse the ID token. It
    // returns false when there is no ID token or the parser returns null, even if an access token
    // exists.
    return authState?.accessToken != null
  }

  /**
   * A new OktaAuthState wrapper is built on every read.
   */
  override val authState: com.opentable.rallanix.lib.auth.AuthState? get() {
    if (appAuthState == null) {
      // hydrateAuthState leaves a non-null state behind, so later reads skip the store.
      hydrateAuthState()
    }

    val currentAuthState = appAuthState
    val idToken = currentAuthState?.idToken
    val jwt = if (currentAuthState != null && idToken != null) {
      jwtParser.parse(idToken)
    } else null

    return if (currentAuthState != null && jwt != null) {
      OktaAuthState(currentAuthState, jwt)
    } else null
  }

  override val loginActivity: Class<out AppCompatActivity> get() = SignInActivity::class.java

  override fun goToLogin(context: Context, isForcedLogout: Boolean) {
    if (isForcedLogout) SignInActivity.startForLogout(context) else SignInActivity.start(context)
  }

  override fun logout() {
    authStateDataStore.clear()
    // The ID token is kept apart for the end-session request that the sign-in screen sends next.
    endSessionIdToken = appAuthState?.idToken ?: endSessionIdToken
    // The store was just cleared, so the next read rebuilds a fresh AuthState from the
    // configuration.
    appAuthState = null
  }

  override fun refreshTokens(): String? {
    return try {
      // defer makes each retry build a new refresh request from the current state. blockingGet
      // blocks the calling thread until the AppAuth callback completes the subject.
      val tokenResponse = Single.defer { refreshAuthTokens() }
        .retry(REFRESH_RETRY_LIMIT) {
          // Only network and server errors are retried. Any other error ends the chain at once.
          return@retry when (it) {
            AuthorizationException.GeneralErrors.NETWORK_ERROR -> true
            GENERAL_SERVER_ERROR -> true
            AUTHORIZATION_SERVER_ERROR -> true
            else -> false
          }
        }
        .blockingGet()
      tokenResponse.accessToken
    } catch (ae: AuthorizationException) {
      // These three expected failures return null without logging, while other
      // AuthorizationExceptions are logged first.
      when (ae) {
        AuthorizationException.GeneralErrors.ID_TOKEN_VALIDATION_ERROR -> {}
        AuthorizationException.TokenRequestErrors.INVALID_CLIENT -> {}
        AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED -> {}
        else -> Timber.e(ae,"Unable to complete AuthToken refresh.")
      }
      null
    } catch (throwable: Throwable) {
      // This also catches the RuntimeException raised when no state is loaded.
      Timber.e(throwable,"Unable to complete AuthToken refresh.")
      return null
    }
  }

  @VisibleForTesting
  fun getEndSessionIntent(): Intent? {
    val oidConfiguration = getOidConfiguration()
    // This reads the in-memory state without hydrating, so it gives null before the first
    // getAuthState call, or the token kept at logout.
    val idToken = appAuthState?.idToken ?: endSessionIdToken
    val redirectUri = getBootstrapConfiguration()?.redirectResource?.let { uriUtils.parse(it) }

    // The end-session intent needs all three values. If any of them is missing, it returns null.
    return if (oidConfiguration != null
      && idToken != null
      && redirectUri != null) {
      authAppWrapper.getEndSessionRequest(oidConfiguration, idToken, redirectUri).let {
        authorizationService.getEndSessionRequestIntent(it)
      }
    } else null
  }

  fun setBootstrapConfiguration(configuration: OIDCBootstrapItem) {
    bootstrapConfigurationPrefsDataStore.save(configuration)
    // Other feature flags are kept. newLoginFlow is true only when loginFlow equals "okta".
    featurePrefsDataStore.getValue()?.let { existing ->
      featurePrefsDataStore.save(existing.copy(newLoginFlow = configuration.loginFlow == OKTA_LOGIN_FLOW))
    } ?: featurePrefsDataStore.save(AppFeatureSet(newLoginFlow = configuration.loginFlow == OKTA_LOGIN_FLOW))
  }

  fun getBootstrapConfiguration(): OIDCBootstrapItem? {
    return bootstrapConfigurationPrefsDataStore.getValue()
  }

  fun setOidConfiguration(configuration: AuthorizationServiceConfiguration) {
    this.configuration = configuration
  }

  /**
   * Returns the configuration held by [AuthState], or otherwise the one set through [setOidConfiguration].
   */
  fun getOidConfiguration(): AuthorizationServiceConfiguration? {
    return appAuthState?.authorizationServiceConfiguration ?: return configuration
  }

  @VisibleForTesting
  fun hydrateAuthState() {
    // The stored state wins. Otherwise a new state is built from the configuration, and an empty
    // AuthState is used as the last resort.
    appAuthState = authStateDataStore.getValue() ?: getOidConfiguration()?.let {
      AuthState(it)
    } ?: AuthState()
  }

  fun updateAuthState(update: AuthorizationResponse?, ex: AuthorizationException?) {
    // An exception whose error is null counts as success, and only the response is applied. If no
    // state is loaded, nothing is updated or saved.
    if (ex?.error == null) {
      appAuthState?.update(update, null)
    } else {
      // The cast selects the AuthorizationResponse overload of AuthState.update.
      appAuthState?.update(null as AuthorizationResponse?, ex)
    }

    saveAuthState()
  }

  /**
   * This has the same rules as the AuthorizationResponse overload, but applies a token response.
   */
  fun updateAuthState(update: TokenResponse?, ex: AuthorizationException?) {
    if (ex?.error == null) {
      appAuthState?.update(update, null)
    } else {
      appAuthState?.update(null as TokenResponse?, ex)
    }

    saveAuthState()
  }

  @VisibleForTesting
  fun getAuthorizationRequest(email: String? = null): AuthorizationRequest? = authorizationRequest ?: createAuthorizationRequest(email)

  fun createAuthorizationRequest(email: String? = null): AuthorizationRequest? {
    // The cache is replaced even when the wrapper returns null.
    authorizationRequest = authAppWrapper.createAuthorizationRequest(
      getBootstrapConfiguration(),
      getOidConfiguration(),
      email)

    return authorizationRequest
  }

  private fun refreshAuthTokens(): Single<TokenResponse> {
    val currentAuthState = appAuthState
    return if (currentAuthState == null) {
      Single.error(RuntimeException("AuthState not initialized, cannot refresh."))
    } else {
      // The subject turns AppAuth's one-shot callback into the Single that refreshTokens retries.
      val refreshSubject = SingleSubject.create<TokenResponse>()

      authorizationService.performTokenRequest(currentAuthState.createTokenRefreshRequest()) { response, e ->
        when {
          // The response is checked first, so a response that arrives with an exception still
          // succeeds, and the exception is passed on to updateAuthState.
          response != null -> {
            updateAuthState(response, e)
            refreshSubject.onSuccess(response)
          }
          e != null -> refreshSubject.onError(e)
          else -> refreshSubject.onError(Throwable("Missing response from TokenRequest"))
        }
      }

      return refreshSubject
    }
  }

  /**
   * This does nothing while no state is loaded.
   */
  private fun saveAuthState() {
    appAuthState?.let {
      authStateDataStore.save(it)
    }
  }
}
