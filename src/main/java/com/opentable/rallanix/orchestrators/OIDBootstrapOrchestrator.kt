/*
 * Restores saved auth state, then fetches a login bootstrap, turns its discovery URI into an
 * authorization service configuration and stores both on the state manager. Failures at each stage
 * and success after storing are sent to analytics. The returned Completable signals only
 * completion or error.
 */
package com.opentable.rallanix.orchestrators

import android.net.Uri

import com.opentable.rallanix.AuthAppWrapper
import com.opentable.rallanix.analytics.DeeplinkAnalytics
import com.opentable.rallanix.data.bootstrap.OIDCBootstrapRepository
import com.opentable.rallanix.lib.analytics.login.LoginFlowFailureReason
import com.opentable.rallanix.ui.start.Deeplink
import com.opentable.rallanix.utils.UriUtils

import io.reactivex.Completable

class OIDBootstrapOrchestrator(
        private val oidStateManager: OIDStateManager,
        private val oidcBootstrapRepository: OIDCBootstrapRepository,
        private val authAppWrapper: AuthAppWrapper,
        private val uriUtils: UriUtils,
        private val deeplinkAnalytics: DeeplinkAnalytics
) {

    fun start(deeplink: Deeplink? = null): Completable {
        // Runs as soon as start is called, before anyone subscribes.
        oidStateManager.hydrateAuthState()

        // Captured by the lambdas below, so it stays "default" if the bootstrap fails before
        // emitting.
        var loginFlow = "default"
        return oidcBootstrapRepository.getBootstrap()
                .doOnNext {
                    loginFlow = it.loginFlow
                    oidStateManager.setBootstrapConfiguration(it)
                }
                .doOnError {
                    trackErrorToMixpanel(false, LoginFlowFailureReason.FETCHING_BOOTSTRAP, deeplink, loginFlow)
                }
                .map { uriUtils.parse(it.discoveryUri) }
                .flatMapSingle(authAppWrapper::getAuthorizationServiceConfiguration)
                .doOnNext {
                    oidStateManager.setOidConfiguration(it)
                    trackErrorToMixpanel(true, null, deeplink, loginFlow)
                }
                .doOnError { trackErrorToMixpanel(false, LoginFlowFailureReason.FETCHING_OIDC, deeplink, loginFlow) }
                .flatMapCompletable { Completable.complete() }
    }


    private fun trackErrorToMixpanel(isSuccess: Boolean, failureReason: LoginFlowFailureReason?, deeplink: Deeplink?, loginFlow: String) {
        val authState = oidStateManager.authState
        // False when there is no auth state or it holds no access token.
        val hasAccessToken = authState?.accessToken != null
        deeplinkAnalytics.trackBootstrap(isSuccess, failureReason, hasAccessToken, deeplink, loginFlow)
    }
}
