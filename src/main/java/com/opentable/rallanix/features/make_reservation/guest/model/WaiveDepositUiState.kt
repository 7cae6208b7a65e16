/*
 * Three fixed states, so when-expressions over them need no else branch.
 */
package com.opentable.rallanix.features.make_reservation.guest.model

sealed interface WaiveDepositUiState {

    object MissingInputs : WaiveDepositUiState

    object Waived : WaiveDepositUiState

    object NotWaived : WaiveDepositUiState
}
