/*
 * Shows guest notes as one of three panels: a progress view, an info panel or an error image.
 * After init hands rid and guestId to the presenter, the presenter calls back through the
 * VengaNotesView methods. Each callback goes through toggleVisibility, so at most one panel is
 * visible at a time. The binding exists only between onCreateView and onDestroyView, so every
 * callback must arrive inside that window.
 */
package com.opentable.rallanix.ui.reservation.venga_notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.opentable.rallanix.data.venga.VengaViewModel
import com.opentable.rallanix.databinding.FragmentVengaNotesBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment

class VengaNotesFragment : MVPFragment<VengaNotesPresenter>(), VengaNotesView {
    private var _binding: FragmentVengaNotesBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentVengaNotesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be freed while the fragment lives on; any
        // binding access after this throws.
        _binding = null
    }

    fun init(rid: Long, guestId: String) {
        presenter.init(rid, guestId)
    }

    override fun displayProgress() {
        toggleVisibility(binding.progressView)
    }

    override fun displayInfo(viewModel: VengaViewModel) {
        toggleVisibility(binding.vengaNotesInfo)
        displayVengaViewModel(viewModel)
    }

    override fun displayError() {
        toggleVisibility(binding.imgError)
    }

    override fun hideInfo() {
        // Null matches none of the panels, so all three are hidden.
        toggleVisibility(visibleView = null)
    }

    /**
     * A panel is shown only if it is the given view. Passing imgError, for example, shows the
     * error image and hides both progress and info.
     */
    private fun toggleVisibility(visibleView: View?) {
        binding.progressView.isVisible = binding.progressView == visibleView
        binding.vengaNotesInfo.isVisible = binding.vengaNotesInfo == visibleView
        binding.imgError.isVisible = binding.imgError == visibleView
    }

    private fun displayVengaViewModel(viewModel: VengaViewModel) {
        // A row is hidden when its value is null, blank or empty. The string and list rows still
        // receive their value even when hidden.
        binding.txtNotes.isVisible = viewModel.notes != null
        binding.txtNotes.text = viewModel.notes
        binding.txtAvgSpend.isVisible = viewModel.coverSpendAvg.isNotBlank()
        binding.txtAvgSpend.setValue(viewModel.coverSpendAvg)
        binding.txtRecentVisit.isVisible = viewModel.recentVisit != null
        if (viewModel.recentVisit != null) {
            // Formatted with the "MMM d, yyyy" pattern, giving an abbreviated month name, the day
            // without padding and a four-digit year.
            binding.txtRecentVisit.setValue(viewModel.recentVisit.format(DATE_FORMATTER))
        }
        binding.txtVisitsLastYear.isVisible = viewModel.visitsLastYear != null
        if (viewModel.visitsLastYear != null) {
            binding.txtVisitsLastYear.setValue(viewModel.visitsLastYear.toString())
        }
        binding.txtAvgRating.isVisible = viewModel.reviewAvg.isNotBlank()
        binding.txtAvgRating.setValue(viewModel.reviewAvg)
        binding.txtMostOrderedItems.isVisible = viewModel.mostOrderedItems.isNotEmpty()
        // joinToString uses its default ", " separator, so the items a and b show as "a, b".
        binding.txtMostOrderedItems.setValue(viewModel.mostOrderedItems.joinToString())
    }
}
