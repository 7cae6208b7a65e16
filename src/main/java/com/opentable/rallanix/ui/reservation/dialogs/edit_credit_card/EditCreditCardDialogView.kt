/*
 * Callbacks the presenter uses to drive the dialog: the progress indicator, three kinds of error
 * display, the saved card result and the submit button's enabled state.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_credit_card

import com.opentable.rallanix.data.model.payment.Payment
import com.opentable.rallanix.data.model.reservation.CreditCard

interface EditCreditCardDialogView {
  fun progressBarEnabled(enabled: Boolean)
  fun displayNetworkError()
  fun displayCreditCardSaveError()
  fun displayPrepaidCardError()
  fun setCreditCardData(payment: Payment, card: CreditCard)
  fun setSubmitButtonEnabled(enabled: Boolean)
}
