/*
 * The two states the summary view shows: hidden, or filled with details.
 */
package com.opentable.rallanix.features.private_dining_summary

import com.opentable.rallanix.data.model.reservation.ExternalDetails

sealed class PrivateDiningSummaryUIState {
    object HiddenState: PrivateDiningSummaryUIState()
    data class SuccessState(val data : ExternalDetails): PrivateDiningSummaryUIState()
}
