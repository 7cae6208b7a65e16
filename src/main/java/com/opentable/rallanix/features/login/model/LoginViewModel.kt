/*
 * Holds the login screen state: a loading flag, a LoginState that carries the step and a help
 * dependency, and an optional user string. Each N_2 is exposed again through an I_2-typed field
 * that refers to the same object. Building the view model records a "Login View" screen event.
 */
package com.opentable.rallanix.features.login.model

import analytics.Tracker
import auth.AuthSession
import core.BaseViewModel
import core.RxSchedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import flags.FeatureFlags
import help.HelpDependency
import m2.I_2
import m2.N_2
import screens.ScreenTracking
import storage.LocalStore
import java.util.Optional
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authSessionProvider: V7.a_2<AuthSession>,
    val dataStore: LocalStore,
    val tracker: Tracker,
    val logoutUseCase: LogoutUseCase,
    val featureFlags: FeatureFlags,
    val rxSchedulers: RxSchedulers,
) : BaseViewModel() {
    val loadingState: N_2<Boolean> = N_2(false)
    val loading: I_2<Boolean> = loadingState

    val bootstrapState: N_2<LoginState> = N_2(LoginState(helpDependency = HelpDependency.create()))
    val bootstrapLiveData: I_2<LoginState> = bootstrapState

    val userState: N_2<Optional<String>> = N_2(Optional.empty())
    val userLiveData: I_2<Optional<String>> = userState

    init {
        ScreenTracking.trackScreen(tracker.client, "Login View")
    }

    /**
     * Copies the current LoginState and changes only step; if d() gives null, null is passed on
     * unchanged.
     */
    fun setStep(step: Int) {
        val loginState = bootstrapState.d()
        bootstrapState.k(loginState?.copy(step = step))
    }

}
