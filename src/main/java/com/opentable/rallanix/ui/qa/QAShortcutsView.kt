/*
 * These are the screen operations the QA presenter drives: toggle state, listener setup and
 * snackbar messages.
 */
package com.opentable.rallanix.ui.qa

interface QAShortcutsView {
    fun setListeners()
    fun togglePreProductionEnvironment(isPreProd: Boolean)
    fun showSnackbar(message: String)
    fun toggleEventTrackingTestRestaurants(isChecked: Boolean)
}
