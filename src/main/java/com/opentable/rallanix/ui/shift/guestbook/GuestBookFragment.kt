/*
 * Shows the guest book screen as a non-swipeable pager of tabs with a block status bar above it.
 * The binding is created in onCreateView and released in onDestroyView, and onViewCreated attaches
 * the adapter and tab mediator. User tab selections and block bar refreshes go to the presenter.
 * The presenter answers through the GuestBookView methods that select a page or show or hide the
 * block bar.
 */
package com.opentable.rallanix.ui.shift.guestbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentGuestbookBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.shift.MainActivity

class GuestBookFragment : MVPFragmentWithActivityScope<GuestBookPresenter>(), GuestBookView {
    private var _binding: FragmentGuestbookBinding? = null
    /**
     * The non-null assertion holds only between onCreateView and onDestroyView; any access outside
     * that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentGuestbookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.contentViewPager.apply {
            // With swiping off, the page changes only through tab taps or setSelectedTab.
            isUserInputEnabled = false
            adapter = GuestBookTabsAdapter(this@GuestBookFragment)
        }
        // autoRefresh is true and smoothScroll is false; each tab is labelled by matching its
        // position to a GuestBookTabs ordinal, so the enum order must match the adapter's page
        // order.
        TabLayoutMediator(binding.tabLayoutBar, binding.contentViewPager, true, false, { tab, i ->
            when {
                i == GuestBookTabs.StatsTab.ordinal -> {
                    tab.id = R.id.guestbook_stats
                    tab.setText(R.string.guestbook_navigation_label_stats)
                }

                i == GuestBookTabs.OverviewTab.ordinal -> {
                    tab.id = R.id.guestbook_overview
                    tab.setText(R.string.guestbook_navigation_label_overview)
                }

                i == GuestBookTabs.GuestListTab.ordinal -> {
                    tab.id = R.id.guestbook_overview
                    tab.setText(R.string.guestbook_navigation_label_reservations)
                }
            }
        }).attach()

        binding.tabLayoutBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Only selection reaches the presenter, as the tab position; reselect and
                    // unselect are ignored.
                    presenter.onTabSelected(it.position)
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(p0: TabLayout.Tab?) {}
        })
    }

    override fun showReservationBlocked() =
        showBlockStatusBar(R.drawable.ic_blocked_reservation, R.string.reservations_blocked)


    override fun showWaitlistBlocked() =
        showBlockStatusBar(R.drawable.ic_blocked_waitlist, R.string.online_waitlist_blocked)

    override fun showReservationAndWaitlistBlocked() =
        showBlockStatusBar(
            android.R.color.transparent,
            R.string.reservations_and_online_waitlist_blocked
        )

    override fun hideBlockStatusBar() {
        binding.blockBarContainer.visibility = View.GONE
    }


    private fun showBlockStatusBar(imageId: Int, txtId: Int) {
        binding.imgBlockContainer.setImageResource(imageId)
        binding.txtBlockContainer.setText(txtId)
        binding.blockBarContainer.visibility = View.VISIBLE
    }

    override fun setSelectedTab(tab: GuestBookTabs) {
        // The enum ordinal doubles as the pager index.
        binding.contentViewPager.setCurrentItem(tab.ordinal)
    }

    override fun onBlockBarRefresh(shiftDay: String) {
        presenter.loadBlockStatusBar(shiftDay)
    }
}
