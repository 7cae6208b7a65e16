/*
 * Sends analytics events for the guest profile's third-party integrations section through
 * MixpanelService. trackState turns a displayed UI state into one impression event whose display
 * status is a fixed string for that state. trackCollapseChange sends a click event carrying the
 * new collapse state and the integration type. Both events carry the rid and guestId from
 * ThirdPartyDetailsParams, and all event and property names live in Constants.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.CLICK_EVENT_NAME
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.IMPRESSION_EVENT_NAME
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.PROP_DISPLAY_STATE
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.PROP_GUEST_ID
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.PROP_INTEGRATION_TYPE
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.PROP_IS_COLLAPSED
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.PROP_RID
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.VAL_DISPLAY_STATE_EMPTY
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.VAL_DISPLAY_STATE_ERROR
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.VAL_DISPLAY_STATE_SUCCESS
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.VAL_IS_COLLAPSED_FALSE
import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics.Constants.VAL_IS_COLLAPSED_TRUE
import com.opentable.rallanix.lib.analytics.MixpanelService

class GuestProfile3PAnalytics(
    private val mixpanelService: MixpanelService
) {
    fun trackState(state: ThirdPartyDetailsUiState) {
        // Visible states are dispatched to the track overload for their smart-cast type, which
        // picks the display-status value.
        when (state) {
            is ThirdPartyDetailsUiState.EmptyState -> {
                track(state)
            }

            is ThirdPartyDetailsUiState.ErrorState -> {
                track(state)
            }

            is ThirdPartyDetailsUiState.SuccessState -> {
                track(state)
            }

            // A hidden section sends no event.
            ThirdPartyDetailsUiState.HiddenState -> Unit
        }
    }

    /**
     * Sends one click event; the caller supplies the integration type string and the new collapse
     * state.
     */
    fun trackCollapseChange(isCollapsed: Boolean, integrationType: String, params: ThirdPartyDetailsParams){
        // true maps to "Collapsed" and false to "Expanded".
        val isCollapsedVal = if (isCollapsed) VAL_IS_COLLAPSED_TRUE else VAL_IS_COLLAPSED_FALSE
        mixpanelService.track(
            event = CLICK_EVENT_NAME,
            properties = mapOf(
                PROP_IS_COLLAPSED to isCollapsedVal,
                PROP_INTEGRATION_TYPE to integrationType,
                PROP_RID to params.rid,
                PROP_GUEST_ID to params.guestId,
            )
        )
    }

    /**
     * The three overloads differ only in the display-status constant they pass on.
     */
    private fun track(state: ThirdPartyDetailsUiState.SuccessState) {
        trackImpression(VAL_DISPLAY_STATE_SUCCESS, state.params)
    }

    private fun track(state: ThirdPartyDetailsUiState.ErrorState) {
        trackImpression(VAL_DISPLAY_STATE_ERROR, state.params)
    }

    private fun track(state: ThirdPartyDetailsUiState.EmptyState) {
        trackImpression(VAL_DISPLAY_STATE_EMPTY, state.params)
    }

    /**
     * Shared body of the impression overloads: one event named by IMPRESSION_EVENT_NAME with
     * display status, rid and guest id. For example, SuccessState yields the display status
     * "Integrations Shown".
     */
    private fun trackImpression(displayState: String, params: ThirdPartyDetailsParams) {
        mixpanelService.track(
            event = IMPRESSION_EVENT_NAME,
            properties = mapOf(
                PROP_DISPLAY_STATE to displayState,
                PROP_RID to params.rid,
                PROP_GUEST_ID to params.guestId
            )
        )
    }

    /**
     * These strings are sent to Mixpanel as-is, so changing one changes the event data that is
     * recorded.
     */
    object Constants {
        const val IMPRESSION_EVENT_NAME = "Guest Profile 3P Loaded"
        const val CLICK_EVENT_NAME = "Guest Profile 3P Clicked"

        const val PROP_DISPLAY_STATE = "Display Status"
        const val PROP_IS_COLLAPSED = "Display Status"
        const val PROP_INTEGRATION_TYPE = "Integration Type"
        const val PROP_RID = "RID"
        const val PROP_GUEST_ID = "GuestID"

        const val VAL_DISPLAY_STATE_SUCCESS = "Integrations Shown"
        const val VAL_IS_COLLAPSED_TRUE = "Collapsed"
        const val VAL_DISPLAY_STATE_ERROR = "Error Shown"
        const val VAL_DISPLAY_STATE_EMPTY = "No Integrations Shown"
        const val VAL_IS_COLLAPSED_FALSE = "Expanded"
    }
}
