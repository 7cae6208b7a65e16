/*
 * Lists the calls the late-time presenter makes to show options, mark one, and return the choice.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

interface EditLateStatusTimeDialogView {
    fun selectTimeAndClose(time: Int)
    fun showTimeOptions(timeOptions: List<LateStatusTimeRowViewModel>)
    fun setSelectedTime(timeDiff: Int?)
}
