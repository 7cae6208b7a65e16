/*
 * Defines the login and sign-in tracking calls; trackLoginFlowAction may leave out the failure
 * reason, which then defaults to null.
 */
package com.opentable.rallanix.lib.analytics.login

import com.opentable.rallanix.data.model.User
import com.opentable.rallanix.lib.auth.AuthState

interface LoginAnalytics {
    fun trackLoginFlowAction(loginFlowAction: LoginFlowAction, reasonProp: LoginFlowFailureReason? = null)
    fun trackAccessRestrictedView(actionSource: String)
    fun userSignInEvent(user: User)
    /**
     * Overload that accepts a nullable auth state.
     */
    fun userSignInEvent(authState: AuthState?)
    fun userSignOutEvent(reason: Reason)
    fun trackLoginView(loginStep: LoginViewStep)
}
