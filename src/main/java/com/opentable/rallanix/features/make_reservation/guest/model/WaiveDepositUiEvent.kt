/*
 * A closed set of two events, RequirePasscode and ResetToggle, so when-matches over it stay
 * exhaustive.
 */
package com.opentable.rallanix.features.make_reservation.guest.model

sealed interface WaiveDepositUiEvent {

    object RequirePasscode : WaiveDepositUiEvent

    object ResetToggle : WaiveDepositUiEvent
}
