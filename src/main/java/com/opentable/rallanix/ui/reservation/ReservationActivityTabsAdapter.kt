/*
 * Supplies a ViewPager2 with three fixed tabs, one per position constant: position 0 builds the
 * reservation details fragment, 1 the guest details fragment and 2 the guest history fragment.
 */
package com.opentable.rallanix.ui.reservation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsFragment
import com.opentable.rallanix.ui.reservation.guest_history.GuestHistoryFragment

class ReservationActivityTabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object{
        const val RESERVATION_TAB_POSITION = 0
        const val GUEST_TAB_POSITION = 1
        const val HISTORY_TAB_POSITION = 2
    }

    override fun getItemCount(): Int {
        // Must match the number of position constants, because the pager asks for a fragment at
        // every position from 0 to this count minus one.
        return 3 // The number of tabs we are showing
    }

    /**
     * A new fragment is created on each call; an unlisted position such as 3 reaches the else
     * branch and throws IllegalArgumentException.
     */
    override fun createFragment(position: Int): Fragment = when(position) {
        RESERVATION_TAB_POSITION -> ReservationDetailsFragment()
        GUEST_TAB_POSITION -> GuestDetailsFragment()
        HISTORY_TAB_POSITION -> GuestHistoryFragment()
        else -> throw IllegalArgumentException("Unknown Tab selected.")
    }
}
