/*
 * Contract turning optional deposit info into warning or rows.
 */
package com.opentable.rallanix.features.deposit_details.model

import java.util.Optional

interface UiModelMapper {
    fun mapToDepositDetailsListItems(optionalData: Optional<DepositInfo>): DepositDetailsUiState
}
