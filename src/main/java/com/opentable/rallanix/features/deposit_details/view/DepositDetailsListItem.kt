/*
 * Defines the four row kinds of the deposit details list as a sealed interface, so that the
 * adapter's when expressions over them are exhaustive.
 */
package com.opentable.rallanix.features.deposit_details.view

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.DepositTransaction
import org.threeten.bp.LocalDateTime

sealed interface DepositDetailsListItem {
    /**
     * Carries the currency and its denominator alongside the raw transaction, so the amount can be
     * formatted.
     */
    data class Transaction(
        val currency: String,
        val currencyDenominator: Int,
        val depositTransaction: DepositTransaction,
    ) : DepositDetailsListItem

    data class PendingTransaction(
        val depositTotals: DepositDetails,
    ) : DepositDetailsListItem

    data class Footer(
        val depositTotals: DepositDetails,
    ) : DepositDetailsListItem

    data class PendingFooter(
        val transactionDate: LocalDateTime,
        val depositTotals: DepositDetails,
    ) : DepositDetailsListItem
}
