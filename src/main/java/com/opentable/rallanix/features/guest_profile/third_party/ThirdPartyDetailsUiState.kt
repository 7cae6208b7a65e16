/*
 * Lists the states that the fragment renders. Every state except HiddenState carries the params it
 * was built for, and only SuccessState carries integration sections.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.features.guest_profile.third_party.model.IntegrationSummarySectionModel

sealed class ThirdPartyDetailsUiState {
    data class EmptyState(
        val params: ThirdPartyDetailsParams,
    ) : ThirdPartyDetailsUiState()
    /**
     * An object because it holds no data.
     */
    object HiddenState : ThirdPartyDetailsUiState()
    data class SuccessState(
        val params: ThirdPartyDetailsParams,
        val data: List<IntegrationSummarySectionModel>,
    ) : ThirdPartyDetailsUiState()
    data class ErrorState(
        val params: ThirdPartyDetailsParams,
    ) : ThirdPartyDetailsUiState()
}
