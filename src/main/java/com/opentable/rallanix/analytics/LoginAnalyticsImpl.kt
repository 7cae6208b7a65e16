/*
 * Implements LoginAnalytics by turning login steps, flow actions, access-restricted views,
 * sign-ins and sign-outs into Mixpanel events with string properties. Both public sign-in
 * overloads route to one private method, which tracks "User Sign In" and identifies the user when
 * a URN is known. Sign-out tracks its event before clearing the identity through hideUserIdentify.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.data.model.User
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.analytics.login.LoginFlowAction
import com.opentable.rallanix.lib.analytics.login.LoginFlowFailureReason
import com.opentable.rallanix.lib.analytics.login.LoginViewStep
import com.opentable.rallanix.lib.analytics.login.Reason
import com.opentable.rallanix.lib.auth.AuthState

class LoginAnalyticsImpl(private val mixpanelService: MixpanelService): LoginAnalytics {

    //User Events

    override fun trackLoginView(loginStep: LoginViewStep) {
        mixpanelService.track(
                "Login View",
                mapOf("Step" to loginStep.stepString)
        )
    }

    override fun trackLoginFlowAction(loginFlowAction: LoginFlowAction, reasonProp: LoginFlowFailureReason?) {
        val trackingProps = mutableMapOf<String, Any>("Flow" to loginFlowAction.propString)
        // FailureReason is added only for a non-null reason, while Flow is always present.
        reasonProp?.let {
            trackingProps["FailureReason"] = reasonProp.propString
        }

        mixpanelService.track(
                "Login Flow Action",
                trackingProps,
                true)
    }

    override fun trackAccessRestrictedView(actionSource: String) {
        mixpanelService.track(
                "Access Restricted",
                mapOf("Source" to actionSource))
    }

    //Identify Logged in User
    override fun userSignInEvent(user: User) {
        userSignInEvent(user.urn)
    }

    override fun userSignInEvent(authState: AuthState?) {
        userSignInEvent(authState?.userUrn)
    }

    private fun userSignInEvent(urn: String?) {
        mixpanelService.track("User Sign In")

        // A null URN, for example from a null AuthState, still tracks the sign-in event but leaves
        // the user unidentified.
        urn?.let {urn ->
            mixpanelService.identifyUser(urn)
        }
    }

    override fun userSignOutEvent(reason: Reason) {
        // Only a USER_CLICK reason is attributed to "Front of House". Every other reason reports
        // "System".
        mixpanelService.track(
                "User Sign Out",
                mapOf(
                        "Signed Out By" to (if (reason == Reason.USER_CLICK) "Front of House" else "System"),
                        "Reason" to reason.propString
                ))

        mixpanelService.hideUserIdentify()
    }

}
