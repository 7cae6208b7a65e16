/*
 * Shows the experience part of a reservation details screen. The section stays hidden until
 * setExperienceOrder is called: a null order keeps it hidden, and any other order makes it visible
 * and goes to the presenter. The presenter then drives the view through the
 * ReservationExperienceSectionView callbacks, which switch the name, progress bar and error views
 * and fill the injected add-on adapter. The binding exists only from onCreateView to
 * onDestroyView, so setExperienceOrder and every callback must run inside that window.
 */
package com.opentable.rallanix.ui.reservation.details.experiences

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.databinding.FragmentReservationExperienceSectionBinding
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.reservation.dialogs.experience_details.ExperienceDetailsDialogActivity

import javax.inject.Inject

class ReservationExperienceSectionFragment : MVPFragment<ReservationExperienceSectionPresenter>(), ReservationExperienceSectionView {

    @Inject
    lateinit var experimentConfig: ExperimentConfig

    @Inject
    lateinit var adapter: ReservationExperienceAddOnAdapter

    private var _binding: FragmentReservationExperienceSectionBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onCreateView, because initExperienceAddOnAdapter reads
        // the injected adapter.
        activityComponent.inject(this@ReservationExperienceSectionFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentReservationExperienceSectionBinding.inflate(inflater, container, false)

        // The section starts hidden and becomes visible only through setExperienceOrder with a
        // non-null order, or through showLoading.
        binding.root.visibility = View.GONE
        initExperienceAddOnAdapter()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        presenter.clearDisposables()
    }

    /**
     * The rid is passed on to the presenter, and it comes back through openDialog to start the
     * details dialog.
     */
    fun setExperienceOrder(rid: Long, experienceOrder: ExperienceOrder?) {
        if (experienceOrder != null) {
            binding.root.visibility = View.VISIBLE
            presenter.setExperienceOrder(rid, experienceOrder)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    private fun initExperienceAddOnAdapter() {
        binding.experienceAddOn.adapter = adapter
        binding.experienceAddOn.layoutManager = LinearLayoutManager(this.activity)
    }

    override fun showLoading() {
        binding.root.visibility = View.VISIBLE
        // The name stays visible while loading, next to the progress bar.
        setName(true)
        toggleError(false)
        toggleLoading(true)
    }

    override fun showExperience() {
        setName(true)
        toggleLoading(false)
    }

    override fun showExperienceError() {
        // In the error state the name is hidden and its click listener removed.
        setName(false)
        toggleLoading(false)
        toggleError(true)
    }

    override fun showExperienceAddOns(addOns: List<ExperienceAddOnOrderDetails>) {
        binding.experienceAddOn.visibility = View.VISIBLE
        adapter.setItems(addOns)
    }

    /**
     * Only reveals the error view; the loading bar, the name and the add-on list keep their
     * current state.
     */
    override fun showAddOnError() = toggleError(true)

    override fun openDialog(rid: Long, experienceOrder: ExperienceOrder) {
        // If the fragment has no context, the call does nothing. An order without experience
        // details falls back to the error state.
        context?.let { context ->
            val experienceDetails = experienceOrder.experienceDetails
            if (experienceDetails != null) {
                startActivity(ExperienceDetailsDialogActivity.startIntent(context, rid, experienceDetails))
            } else {
                showExperienceError()
            }
        }
    }

    private fun setName(show: Boolean) {
        val name = presenter.getName()
        binding.experienceName.text = name
        // The underline flag is OR'd into the existing paint flags, so other flags are kept and
        // repeated calls change nothing.
        binding.experienceName.paintFlags = binding.experienceName.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.experienceName.visibility = if (show) View.VISIBLE else View.GONE
        // The name is clickable only when it is shown and not empty. In every other case the
        // listener is cleared, so an earlier listener can't fire. For example, an empty name from
        // the presenter stays visible but does nothing when tapped.
        if (show && name.isNotEmpty()) {
            binding.experienceName.setOnClickListener {
                presenter.onClickHandler()
            }
        } else binding.experienceName.setOnClickListener(null)
    }

    private fun toggleLoading(isLoading: Boolean) {
        binding.experienceProgressbar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun toggleError(show: Boolean) {
        binding.experienceError.visibility = if (show) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onDestroyView() {
        // The injected adapter outlives the view, so it is detached from the RecyclerView before
        // the binding is dropped.
        _binding?.experienceAddOn?.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
