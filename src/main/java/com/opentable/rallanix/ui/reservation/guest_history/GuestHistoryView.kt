/*
 * Declares the display operations a guest-history screen implements: toggling the reservation
 * loading indicator and the extra-data progress, showing or hiding guest statistics and the
 * reservation summary, filling the reservation event list, setting whether the current reservation
 * and all activity are shown, and showing an error message.
 */
package com.opentable.rallanix.ui.reservation.guest_history

import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem

interface GuestHistoryView{

    fun hideReservationLoading()
    fun showReservationLoading()
    fun showExtraDataProgress()
    fun hideExtraDataProgress()

    fun setGuestStats(guestStatistics: GuestStatistics)
    fun hideStatistics()
    fun setCurrentReservationButtonDate(shortDate: String?)
    fun showCurrentReservation(showCurrentReser: Boolean)
    fun showAllActivity(showAllActivity: Boolean)
    fun toggleButtons()

    fun setReservationSummary(summaryEntries: List<ReservationSummaryItem>)
    fun hideReservationSummary()

    fun setReservationEvents(resoEntries: List<ReservationEventItem>)
    fun showError(message:String)
}
