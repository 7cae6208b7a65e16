/*
 * Builds and sends the "App Bootstrap" event for the login bootstrap step. It records success or
 * failure, an optional failure reason, whether an access token exists and the login flow name. For
 * reservation-detail deeplinks it also records the rid and reservation id. Debug builds send
 * nothing.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.analytics.login.LoginFlowAction
import com.opentable.rallanix.lib.analytics.login.LoginFlowFailureReason
import com.opentable.rallanix.lib.build_config.BuildConfigHelper
import com.opentable.rallanix.ui.start.Deeplink

class DeeplinkAnalytics(
        private val mixpanelService: MixpanelService,
        private val buildHelper: BuildConfigHelper
) {

    fun trackBootstrap(isSuccess: Boolean,
                       reasonProp: LoginFlowFailureReason?,
                       hasAccessToken: Boolean,
                       deeplink: Deeplink?,
                       loginFlow: String) {
        if (buildHelper.isDebug()) return // skip tracking

        // Only a ReservationDetail deeplink is described. For example, rid 12 and reservation 34
        // give "rid {12}, reso {34}", while any other deeplink or null gives the text "null".
        val deeplinkInlfo =
                if (deeplink != null && deeplink is Deeplink.ReservationDetail)
                "rid {${deeplink.rid}}, reso {${deeplink.reservationId}}"
                else "null"

        val trackingProps = mutableMapOf<String, Any>(
                "Flow" to LoginFlowAction.BOOTSTRAP,
                "State" to if(isSuccess) "success" else "failure")
        reasonProp?.let {
            trackingProps["FailureReason"] = reasonProp.propString
        }

        // The token flag is sent as the text "true" or "false", while State uses "success" or
        // "failure".
        trackingProps["Has access token"] = hasAccessToken.toString()
        trackingProps["Deeplink info"] = deeplinkInlfo
        trackingProps["Login Flow"] = loginFlow

        mixpanelService.track(
                "App Bootstrap",
                trackingProps,
                true)
    }
}
