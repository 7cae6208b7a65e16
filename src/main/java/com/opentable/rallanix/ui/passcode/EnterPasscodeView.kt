/*
 * Callbacks the passcode presenter uses to drive indicator, buttons and results.
 */
package com.opentable.rallanix.ui.passcode

interface EnterPasscodeView {
    fun updateIndicatorStatus(filledItems: Int)
    fun closeView()
    fun onSuccessCodeEntered()
    fun onInvalidCodeEntered()
    fun setButtonEnabled(enabled: Boolean)
}
