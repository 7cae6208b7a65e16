/*
 * Sealed set of deposit display states; only the paid and partially refunded states carry an
 * amount, and that amount is held as a String.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status.model

sealed interface DepositStatusUIState {
    object HiddenState : DepositStatusUIState
    object DepositWaivedState : DepositStatusUIState
    object DepositNotPaidState : DepositStatusUIState
    object DepositRefundedState : DepositStatusUIState
    data class DepositPaidState(val amount: String) : DepositStatusUIState
    data class DepositPartiallyRefundedState(val amount: String) : DepositStatusUIState
}
