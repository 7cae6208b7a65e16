/*
 * Callbacks the phone presenter drives: save item state, remove button visibility, and the result
 * that closes the dialog.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_phone

import com.opentable.rallanix.data.model.reservation.PhoneNumber

interface EditPhoneDialogView {
    fun setSubmitButtonEnabled(enabled: Boolean)
    fun setRemoveButtonVisible(visible: Boolean)
    fun saveNumberAndClose(phoneNumber: PhoneNumber?, action: String)
}
