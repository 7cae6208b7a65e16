/*
 * Calls a presenter uses to update the make-reservation toolbar: the save button status, tab
 * enablement, each step's selected value, and the payment tab's enabled and review states.
 */
package com.opentable.rallanix.ui.makereservation.toolbar

import com.opentable.rallanix.utils.MakeButtonStatus
import com.prolificinteractive.materialcalendarview.CalendarDay

interface MakeReservationToolbarView {
    fun updateCreateReservationButton(status: MakeButtonStatus)
    fun setTabEnabled(tab: Int, enabled: Boolean)
    fun setPaymentEnabled(enabled: Boolean)
    fun onDateUpdated(date: CalendarDay?)
    fun onPartySizeUpdated(partySize: Int?)
    fun onTimeUpdated(time: String?)
    fun onGuestUpdated(guest: String?)
    fun setPaymentLabelToReview()
}
