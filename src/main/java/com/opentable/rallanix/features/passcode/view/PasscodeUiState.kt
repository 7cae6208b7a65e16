/*
 * Screen states: a verification result carrying whether the passcode matched, or a Warning.
 */
package com.opentable.rallanix.features.passcode.view

sealed interface PasscodeUiState {
    data class Success(val isPasscodeValid: Boolean) : PasscodeUiState

    object Warning : PasscodeUiState
}
