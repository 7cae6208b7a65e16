/*
 * Sealed set of screen events: passcode request, finish, two events carrying an Int, and a refund
 * amount prefill.
 */
package com.opentable.rallanix.features.deposit_refunds.model

sealed interface UiEvents {
    object RequestPasscodeEvent : UiEvents
    object FinishEvent : UiEvents

    data class InvalidReservationEvent(val resId: Int) : UiEvents
    data class ErrorEvent(val resId: Int) : UiEvents
    data class DefaultInputField(val refundAmount: String) : UiEvents
}
