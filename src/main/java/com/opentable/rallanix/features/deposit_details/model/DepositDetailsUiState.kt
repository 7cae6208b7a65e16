/*
 * Mapper output: Warning when there is no deposit info, otherwise Success holding the rows to
 * display.
 */
package com.opentable.rallanix.features.deposit_details.model

import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListItem

interface DepositDetailsUiState {
    object Warning : DepositDetailsUiState
    data class Success(val depositInfo: List<DepositDetailsListItem>) : DepositDetailsUiState
}
