/*
 * Display operations the payment presenter drives: staff visibility, cost breakdown, waive state,
 * card and requirement visibility, and the passcode prompt.
 */
package com.opentable.rallanix.ui.makereservation.payment

import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel

interface MakeReservationPaymentView {
    fun setStaffVisible(visible: Boolean)
    fun setPaymentBreakDown(paymentBreakdownList: List<PaymentBreakdownUIModel>)
    fun setCostWaived(value: Boolean)
    fun setCreditCardRequirementInfoVisible(waived: Boolean)
    fun setCreditCardInfoVisible(visible: Boolean)
    fun displayPasscodeProtection()
}
