/*
 * Turns the repository's optional deposit info into the screen state. Empty input yields Warning.
 * Otherwise the status decides the rows. UNKNOWN and the three pending statuses get one pending
 * row built from the deposit details, followed by a pending footer carrying the reservation date.
 * Every other status gets one row per transaction, each carrying the deposit's currency and
 * denominator, followed by a footer.
 */
package com.opentable.rallanix.features.deposit_details.model

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.DepositTransaction
import com.opentable.rallanix.features.deposit_details.view.DepositDetailsListItem
import java.util.Optional
import org.threeten.bp.LocalDateTime

internal class UiModelMapperImpl : UiModelMapper {

    override fun mapToDepositDetailsListItems(optionalData: Optional<DepositInfo>): DepositDetailsUiState {
        // Empty input covers both a missing selected reservation and a reservation without deposit
        // details.
        if (optionalData.isPresent.not()) return DepositDetailsUiState.Warning

        // get() on a present Optional never returns null, so the !! cannot throw here.
        val depositInfoData = optionalData.get()!!

        val depositDetails = depositInfoData.depositDetails
        val items = mutableListOf<DepositDetailsListItem>()

        // UNKNOWN shares the pending layout, and this branch ignores any transactions the deposit
        // holds.
        when (depositInfoData.depositDetails.status) {
            DepositDetailsStatus.UNKNOWN,
            DepositDetailsStatus.PENDING,
            DepositDetailsStatus.PENDING_DINER_PAYMENT,
            DepositDetailsStatus.PENDING_CAPTURE -> {
                items.add(mapPendingTransaction(depositDetails))
                items.add(mapPendingFooter(depositInfoData.date, depositDetails))
            }
            else -> {
                // Rows keep the order of the transactions list; an empty list under a non-pending
                // status leaves only the footer.
                items.addAll(
                    depositDetails.transactions.map {
                        mapTransaction(
                            depositDetails,
                            it
                        )
                    }
                )
                // The footer is always the last row, after all transaction rows.
                items.add(mapFooter(depositDetails))
            }
        }

        return DepositDetailsUiState.Success(items)
    }

    private fun mapTransaction(
        depositDetails: DepositDetails,
        depositTransaction: DepositTransaction
    ): DepositDetailsListItem.Transaction {
        return DepositDetailsListItem.Transaction(
            currency = depositDetails.currency,
            currencyDenominator = depositDetails.currencyDenominator,
            depositTransaction = depositTransaction
        )
    }

    private fun mapFooter(depositDetails: DepositDetails): DepositDetailsListItem.Footer {
        return DepositDetailsListItem.Footer(depositDetails)
    }

    private fun mapPendingTransaction(depositDetails: DepositDetails): DepositDetailsListItem.PendingTransaction {
        return DepositDetailsListItem.PendingTransaction(depositDetails)
    }

    private fun mapPendingFooter(
        transactionDate: LocalDateTime,
        depositDetails: DepositDetails
    ): DepositDetailsListItem.PendingFooter {
        return DepositDetailsListItem.PendingFooter(transactionDate, depositDetails)
    }
}
