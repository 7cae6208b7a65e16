/*
 * Shows a guest's reservation history, with two checkable buttons that switch between a list of
 * the current reservation's events and a summary list of all activity, plus a statistics panel.
 * The presenter drives the screen: the button clicks report their checked state to it, and it
 * calls back the view methods here to fill the lists, flip the buttons and show or hide sections.
 * Every view method goes through the binding, so it must only run between onCreateView and
 * onDestroyView.
 */
package com.opentable.rallanix.ui.reservation.guest_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.GuestStatistics
import com.opentable.rallanix.databinding.GuestHistoryBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.reservation.guest_history.adapters.ReservationHistoryAdapter
import com.opentable.rallanix.ui.reservation.guest_history.adapters.ReservationSummaryAdapter
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationEventItem
import com.opentable.rallanix.ui.reservation.guest_history.models.ReservationSummaryItem

class GuestHistoryFragment :
    MVPFragmentWithActivityScope<GuestHistoryPresenter>(), GuestHistoryView {
    private var _binding: GuestHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so a presenter callback that
     * comes after the view is torn down would crash here.
     */
    private val binding get() = _binding!!

    private lateinit var resoHistoryAdapter: ReservationHistoryAdapter
    private lateinit var resoSummaryAdapter: ReservationSummaryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onCreateView, so the presenter exists by the time the click
        // listeners can call it.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set before the setup calls below, since each of them reads it.
        _binding = GuestHistoryBinding.inflate(inflater, container, false)

        initViews()
        setupResoHistoryRecycler()
        setupResoSummaryRecycler()
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches both adapters from their RecyclerViews before the binding reference is dropped.
        _binding?.recyclerResoHistory?.adapter = null
        _binding?.recyclerAllActivity?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun initViews() {
        val root = binding
        root.btnCurrentReso.setOnClickListener {
            // The listener runs after the click has already toggled the button, so the presenter
            // gets the new checked state.
            presenter.chooseCurrentReso(root.btnCurrentReso.isChecked)
        }

        root.btnAllActivity.setOnClickListener {
            presenter.chooseAllActivity(root.btnAllActivity.isChecked)
        }
    }

    override fun toggleButtons() {
        val root = binding
        // Both buttons are flipped together, so if they start opposite they stay opposite: for
        // example allActivity false and currentReso true become true and false.
        root.btnAllActivity.isChecked = !root.btnAllActivity.isChecked
        root.btnCurrentReso.isChecked = !root.btnCurrentReso.isChecked
    }


    private fun setupResoHistoryRecycler() {
        resoHistoryAdapter = ReservationHistoryAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)

        binding.recyclerResoHistory.adapter = resoHistoryAdapter
        binding.recyclerResoHistory.layoutManager = linearLayoutManager

        addRecyclerDivider(binding.recyclerResoHistory)
    }

    private fun setupResoSummaryRecycler() {
        resoSummaryAdapter = ReservationSummaryAdapter()
        val linearLayoutManager = LinearLayoutManager(activity)

        binding.recyclerAllActivity.adapter = resoSummaryAdapter
        binding.recyclerAllActivity.layoutManager = linearLayoutManager

        addRecyclerDivider(binding.recyclerAllActivity)
    }

    private fun addRecyclerDivider(recyclerView: RecyclerView) {
        val dividerItemDecoration =
            DividerItemDecoration(binding.root.context, RecyclerView.VERTICAL)
        // The non-null assertion throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.divider
            )!!
        )
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    override fun setReservationEvents(events: List<ReservationEventItem>) {
        resoHistoryAdapter.submitList(events)
    }

    override fun setReservationSummary(summaries: List<ReservationSummaryItem>) {
        resoSummaryAdapter.submitList(summaries)
    }

    override fun showAllActivity(isVisible: Boolean) {
        binding.recyclerAllActivity.isVisible = isVisible
    }

    override fun showCurrentReservation(isVisible: Boolean) {
        binding.recyclerResoHistory.isVisible = isVisible
    }

    override fun showExtraDataProgress() {
        binding.progress.isVisible = true
    }

    override fun hideExtraDataProgress() {
        binding.progress.isVisible = false
    }

    override fun showReservationLoading() {
        // isInvisible keeps the root's layout space while hiding it; setting isVisible to true
        // afterwards makes it visible again.
        binding.fragmentRoot.isInvisible = true
    }

    override fun hideReservationLoading() {
        binding.fragmentRoot.isVisible = true
    }

    override fun showError(message: String) {
        // The extra-data spinner is cleared first so it does not keep spinning after a failed
        // load.
        hideExtraDataProgress()
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun setCurrentReservationButtonDate(displayDate: String?) {
        // A null date sets null text on the button.
        binding.btnCurrentReso.text = displayDate
    }

    override fun setGuestStats(guestStatistics: GuestStatistics) {

        // The button row is shown together with the stats, and hideStatistics hides both, so the
        // toggle buttons only appear once statistics arrive.
        binding.buttonLayout.isVisible = true
        binding.guestStatistics.root.isVisible = true

        val stats = binding.guestStatistics
        stats.upcoming.text = guestStatistics.upcomingText
        stats.visits.text = guestStatistics.visitsText
        stats.cancellations.text = guestStatistics.cancelsText
        stats.noShows.text = guestStatistics.noShowsText
    }

    override fun hideStatistics() {
        binding.guestStatistics.root.isVisible = false
        binding.buttonLayout.isVisible = false
    }

    override fun hideReservationSummary() {
        // This has the same effect as calling showAllActivity(false).
        binding.recyclerAllActivity.isVisible = false
    }
}
