/*
 * Shows shift cover statistics: a total, covers split by online, walk-in and phone, a
 * covers-over-time chart, a historical comparison, and a two-column grid of notable party counts.
 * onCreate injects dependencies from the hosting MainActivity. onCreateView inflates the binding
 * and builds the grid adapter and chart helper that the show methods rely on, and onDestroyView
 * clears the binding again. showData, showEmpty and showProgress all go through visibilityToggle,
 * which logs an impression and shows only the passed view among content, empty list and progress
 * bar, while showError passes errors to the host activity.
 */
package com.opentable.rallanix.ui.shift.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.opentable.rallanix.databinding.FragmentStatsBinding
import com.opentable.rallanix.lib.analytics.EngAnalytics
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.shift.MainActivity
import com.opentable.rallanix.ui.shift.stats.models.StatsViewModel
import javax.inject.Inject

class StatsFragment : MVPFragmentWithActivityScope<StatsPresenter>(), StatsView {

    private var _binding: FragmentStatsBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so any show method called outside that
     * window throws NullPointerException here.
     */
    private val binding get() = _binding!!

    private lateinit var notablePartiesAdapter: NotablePartiesGridAdapter

    private lateinit var chartHelper: ShiftFlowChartHelper

    @Inject
    internal lateinit var analytics: EngAnalytics

    val presenter: StatsPresenter
        get() = super.presenter as StatsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as MainActivity).component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentStatsBinding.inflate(inflater, container, false)
        // The adapter must exist before the grid setup attaches it, and all three steps need the
        // binding inflated just above.
        buildNotablePartiesAdapter()
        setUpNotablePartiesRecyclerView()
        buildCharHelper()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun buildNotablePartiesAdapter() {
        notablePartiesAdapter = NotablePartiesGridAdapter()
    }

    private fun setUpNotablePartiesRecyclerView() {
        binding.notablePartiesGrid.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.notablePartiesGrid.adapter = notablePartiesAdapter

    }

    private fun buildCharHelper() {
        // Selected-point covers and time go to the two text views, and each selection also
        // notifies the presenter.
        chartHelper = ShiftFlowChartHelper(
            binding.chart,
            binding.tvSelectedFlowCovers,
            binding.tvSelectedFlowAtTime,
            {presenter.shiftFlowCoverSelected() },
            requireContext(),
            object : ShiftFlowChartHelper.SequentialSelectionListener {
                override fun onSequentialSelection() {
                    // Scrolling stays off until onSequentialSelectionEnd turns it back on.
                    binding.content.setScrollingEnabled(false)
                }

                override fun onSequentialSelectionEnd() {
                    binding.content.setScrollingEnabled(true)
                }
            }
        )
    }

    override fun showData(viewModel: StatsViewModel) {
        // Content becomes visible before its fields are filled, all within this one call.
        visibilityToggle(binding.content)
        setTotalCovers(viewModel)
        checkCoversByTypeAndUpdateUI(viewModel)
        updateChart(viewModel)
        checkNotablePartyCountAndUpdateUI(viewModel)
    }

    private fun setTotalCovers(statsViewModel: StatsViewModel) {
        binding.tvTotalCoversCount.text = statsViewModel.totalCovers.toString()
    }

    private fun checkCoversByTypeAndUpdateUI(statsViewModel: StatsViewModel) {
        // When hidden, the counts are not updated, so the view keeps whatever it showed before.
        if (statsViewModel.hideCoversByType) {
            binding.coversByType.visibility = View.GONE
        } else {
            binding.coversByType.visibility = View.VISIBLE
            binding.coversByType.setOnlineCount(statsViewModel.webCovers)
            binding.coversByType.setWalkinCount(statsViewModel.walkinCovers)
            binding.coversByType.setPhoneCount(statsViewModel.phoneCovers)
        }
    }

    private fun updateChart(statsViewModel: StatsViewModel) {
        chartHelper.setData(statsViewModel.coversByTime)
    }

    private fun checkNotablePartyCountAndUpdateUI(viewModel: StatsViewModel) {
        // An empty collection hides the grid and label but leaves the adapter's earlier data in
        // place.
        if (viewModel.notablePartyCount.isEmpty()) {
            binding.notablePartiesGrid.visibility = View.GONE
            binding.notablePartiesLabel.visibility = View.GONE
        } else {
            binding.notablePartiesGrid.visibility = View.VISIBLE
            binding.notablePartiesLabel.visibility = View.VISIBLE
            notablePartiesAdapter.setData(viewModel.notablePartyCount)
        }
    }

    override fun showHistoricalLabel(number: String, numberColor: Int, label: String) {
        binding.tvPreviousPercentage.text = number
        // numberColor is resolved as a color resource id, not used as a color value directly.
        binding.tvPreviousPercentage.setTextColor(ContextCompat.getColor(requireContext(), numberColor))
        binding.tvPreviousVsLabel.text = label
    }

    override fun showHistoricalChart(previousCovers: Float, thisCovers: Int) {
        // The chart takes this shift first; previousCovers is truncated toward zero, so 12.9
        // becomes 12.
        binding.comparisonChart.setData(thisCovers, previousCovers.toInt())
    }

    override fun showEmpty() {
        visibilityToggle(binding.emptyGuestList)
    }

    override fun showProgress() {
        visibilityToggle(binding.progressBar)
    }

    override fun showError() {
        (requireActivity() as StatsFragmentListener).onError()
    }

    private fun visibilityToggle(show: View) {
        when (show) {
            // Views are compared by equals, which View does not override, so any other view logs
            // UNKNOWN.
            binding.progressBar -> analytics.impression(this, MixpanelEvents.PROGRESS_BAR)
            binding.emptyGuestList -> analytics.impression(this, MixpanelEvents.EMPTY)
            binding.content -> analytics.impression(this, MixpanelEvents.STATS)
            else -> analytics.impression(this, MixpanelEvents.UNKNOWN)
        }
        // Passing a view other than these three hides all of them.
        binding.progressBar.visibility = if (binding.progressBar == show) View.VISIBLE else View.GONE
        binding.emptyGuestList.visibility = if (binding.emptyGuestList == show) View.VISIBLE else View.GONE
        binding.content.visibility = if (binding.content == show) View.VISIBLE else View.GONE
    }

    /**
     * Event names passed to analytics.impression for each visibility state.
     */
    object MixpanelEvents {
        const val PROGRESS_BAR = "ProgressBar"
        const val EMPTY = "Empty"

        const val STATS = "Stats"

        const val RETRY = "ErrorRetry"

        const val UNKNOWN = "Unknown"
    }
}
