/*
 * Supplies the guest book pager with one fragment per GuestBookTabs entry, creating a new fragment
 * for each requested position.
 */
package com.opentable.rallanix.ui.shift.guestbook

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.shift.overview.OverviewFragment
import com.opentable.rallanix.ui.shift.reservations.ReservationListFragment
import com.opentable.rallanix.ui.shift.stats.StatsFragment

class GuestBookTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The count follows the enum, so adding an entry without a matching branch below makes
     * createFragment throw for that position.
     */
    override fun getItemCount() = GuestBookTabs.values().size

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Branches match on ordinals, so pager positions line up with the enum order that the
            // presenter's onTabSelected also assumes.
            GuestBookTabs.StatsTab.ordinal -> StatsFragment()
            GuestBookTabs.OverviewTab.ordinal -> OverviewFragment()
            GuestBookTabs.GuestListTab.ordinal -> ReservationListFragment()
            else -> throw IllegalArgumentException("Undefined tab selected")
        }
    }
}
