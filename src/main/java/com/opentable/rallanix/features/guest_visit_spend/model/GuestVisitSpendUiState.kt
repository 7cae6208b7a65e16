/*
 * Screen state is either loaded spend and check data, or a warning that carries no data.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

sealed interface GuestVisitSpendUiState {
    data class Success(
        val guestVisitSpend: GuestVisitSpendUiData
    ) : GuestVisitSpendUiState

    object Warning: GuestVisitSpendUiState
}
