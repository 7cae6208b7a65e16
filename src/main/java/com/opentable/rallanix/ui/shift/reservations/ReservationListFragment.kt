/*
 * Shows a shift's reservations as sections that can be opened and closed, driven by a presenter
 * through the ReservationListView callbacks. The view binding exists only from onCreateView to
 * onDestroyView, so every callback must arrive inside that window. Dependencies are injected in
 * onCreate from the host MainActivity's component. showListSections throws away the current list
 * and rebuilds one group per section, each opened and scrolled to the top.
 */
package com.opentable.rallanix.ui.shift.reservations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.opentable.rallanix.R
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.databinding.FragmentReservationsBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.shift.MainActivity
import com.opentable.rallanix.ui.shift.reservations.models.ReservationsSectionViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class ReservationListFragment : MVPFragmentWithActivityScope<ReservationListPresenter>(), ReservationListView {

    @Inject
    internal lateinit var restaurantConfigurationStore: RestaurantConfigurationStore

    private var _binding: FragmentReservationsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so
     * presenter calls that arrive outside that window will crash.
     */
    private val binding get() = _binding!!

    private lateinit var adapter: GroupAdapter<GroupieViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentReservationsBinding.inflate(inflater, container, false)
        initRecycler()
        // The retry button lives in the included error layout, and its clicks go to the presenter,
        // which decides what to reload.
        binding.layoutErrorWindow.btnNetworkerrorTryAgain.setOnClickListener { presenter.onClickNetworkErrorRetry() }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view tree while it
        // stays on the back stack.
        _binding = null
    }

    private fun initRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        // A new adapter is made each time the view is recreated, so earlier sections are lost
        // until the presenter calls showListSections again.
        adapter = GroupAdapter()
        binding.recycler.adapter = adapter;
    }

    override fun hideProgress() {
        binding.progressbar.visibility = View.GONE
    }

    override fun showProgress() {
        // Hides the error, empty and list views so that only the spinner shows. hideProgress hides
        // only the spinner and leaves the next show call to pick what appears.
        binding.layoutErrorWindow.errorMessage.visibility = View.GONE
        binding.progressbar.visibility = View.VISIBLE
        binding.emptyGuestList.visibility = View.GONE
        binding.recycler.visibility = View.GONE
    }

    override fun showError() {
        binding.layoutErrorWindow.errorMessage.visibility = View.VISIBLE
        binding.layoutErrorWindow.tvErrorMessage.setText(R.string.errMessage_network_error)
        // Looks up the retry button by its id instead of through binding, and the safe calls make
        // this do nothing once the view is gone.
        view?.findViewById<View>(R.id.btn_networkerror_try_again)?.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        // Hides the list and the error so the empty-state view is the only content left.
        binding.recycler.visibility = View.GONE
        binding.layoutErrorWindow.errorMessage.visibility = View.GONE
        binding.emptyGuestList.visibility = View.VISIBLE
    }

    override fun showListSections(sections: List<ReservationsSectionViewModel>) {
        // Reset our view
        adapter.clear()
        binding.recycler.visibility = View.VISIBLE

        // Add each section back in
        sections.forEach { addSection(it) }

        // Jumps back to the first section, so a refreshed list does not keep the scroll offset of
        // the old one.
        binding.recycler.layoutManager?.scrollToPosition(0)
        binding.layoutErrorWindow.errorMessage.visibility = View.GONE
        binding.emptyGuestList.visibility = View.GONE
    }

    private fun addSection(section: ReservationsSectionViewModel) {
        val expandableGroup = ExpandableGroup(ExpandableHeaderItem(
                section.title,
                section.partyCount,
                section.dinersCount
        ))

        // Opens the group whatever its starting state, so the rows show at once without a tap on
        // the header.
        if (!expandableGroup.isExpanded) {
            expandableGroup.onToggleExpanded()
        }

        // The group goes into the adapter before its rows, and the rows added below go into that
        // same group.
        adapter.add(expandableGroup)

        // sectionPosition counts from 0 again in each section, so the third row of the second
        // section gets 2, not its place in the whole list.
        section.rows.forEachIndexed { index, row ->
            expandableGroup.add(
                    ReservationItem(
                            rowData = row,
                            sectionPosition = index
                    )
            )
        }
    }

}
