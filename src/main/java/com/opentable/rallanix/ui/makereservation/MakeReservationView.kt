/*
 * Defines what the presenter asks the screen to do: show or hide progress, show errors, close,
 * confirm a discard, and switch tabs.
 */
package com.opentable.rallanix.ui.makereservation

interface MakeReservationView {
    fun showSaveInProgress()
    fun closeReservationScreen(success: Boolean)
    fun closeReservationScreen()
    fun enablePayment(enable: Boolean)
    fun showError()
    fun setCreditCardError(error: String)
    fun hideSaveInProgress()
    fun showDiscardConfirmation()
    fun openTab(tabPosition: Int)

    companion object {
        const val SCREEN_DATE = "Calendar"
        const val SCREEN_PARTY_SIZE = "Party Size"
        const val SCREEN_TIME = "Time"
        const val SCREEN_GUEST = "Guest"
        const val SCREEN_PAYMENT = "Payment"
        const val SCREEN_UNKNOWN = "Unknown"

        // Tab positions passed to openTab, in booking order from date to payment.
        const val TAB_DATE = 0
        const val TAB_PARTY_SIZE = 1
        const val TAB_TIME = 2
        const val TAB_GUEST = 3
        const val TAB_PAYMENT = 4
    }
}
