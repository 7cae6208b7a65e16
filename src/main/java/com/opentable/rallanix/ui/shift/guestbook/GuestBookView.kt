/*
 * Contract the guest book screen implements, letting a presenter select tabs and drive the block
 * status bar.
 */
package com.opentable.rallanix.ui.shift.guestbook

interface GuestBookView {
    fun setSelectedTab(tab: GuestBookTabs)
    fun showReservationBlocked()
    fun showWaitlistBlocked()
    fun hideBlockStatusBar()
    fun showReservationAndWaitlistBlocked()
    fun onBlockBarRefresh(shiftDay: String)
}
