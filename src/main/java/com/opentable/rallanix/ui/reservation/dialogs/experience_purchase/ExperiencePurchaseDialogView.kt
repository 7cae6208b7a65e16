/*
 * Callbacks the presenter drives: showLoading before fetching, then setPaymentBreakDown with the
 * resulting or error rows.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_purchase

import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel

interface ExperiencePurchaseDialogView {

    fun showLoading()
    fun setPaymentBreakDown(paymentBreakdownList: List<PaymentBreakdownUIModel>)
}
