/*
 * Shows one experience's name, price and description above a list of its add-ons. onCreate injects
 * dependencies, inflates the binding and wires the add-on adapter. It then reads
 * ExperienceDetailsParameters from the intent, finishing at once if they are missing or hold a
 * zero id or version, and otherwise hands them to the presenter. The presenter then drives the
 * view methods, which toggle the progress bar, the two error views and the two content sections.
 * startIntent builds the launching intent either from an ExperienceDetails, carrying its add-ons,
 * or from a bare id and version.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.ExperienceAddOnOrderDetails
import com.opentable.rallanix.data.model.reservation.ExperienceDetails
import com.opentable.rallanix.databinding.ActivityReservationExperienceDetailsDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import javax.inject.Inject
import timber.log.Timber

class ExperienceDetailsDialogActivity :
    MVPActivity<ExperienceDetailsDialogPresenter>(),
    ExperienceDetailsDialogView {

    private lateinit var binding: ActivityReservationExperienceDetailsDialogBinding

    @Inject
    lateinit var adapter: ExperienceAddOnDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initExperienceAddOnAdapter, because adapter is a lateinit
        // field that only injection fills.
        component.inject(this)
        binding = ActivityReservationExperienceDetailsDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The list is wired before the presenter receives the parameters, so add-on results can be
        // submitted as soon as they arrive.
        initExperienceAddOnAdapter()
        val parameters = intent.getParcelableExtra<ExperienceDetailsParameters?>(EXTRA_EXPERIENCE_DETAILS_PARAMS)
        // Zero is what startIntent puts in when an ExperienceDetails has a null id or version, so
        // such parameters are rejected here instead of being loaded.
        if (parameters == null || parameters.experienceId == 0L || parameters.version == 0) {
            Timber.e("ExperienceDetailsParameters missing or invalid, unable to show Experience Details.")
            finish()
        } else {
            presenter.setExperience(parameters)
        }
    }

    /**
     * Hides both error views and all content, leaving only the progress bar visible.
     */
    override fun showLoading() {
        toggleLoading(true)
        setExperienceVisibility(isVisible = false)
        hideExperienceContent()
        setAddOnVisibility(isVisible = false)
        toggleAddOnContent(showTitle = false, showContent = false)
    }

    override fun showExperience(name: String, price: String?, showFeeDisclaimer: Boolean, description: String?) {
        toggleLoading(false)
        // Passing false hides the experience error view left by an earlier showExperienceError.
        setExperienceVisibility(isVisible = false)

        binding.experienceName.text = name
        binding.experienceName.visibility = View.VISIBLE

        // A null price hides the price field. With the disclaimer flag set, the price is still
        // formatted into the disclaimer string, even if it is null.
        binding.experiencePrice.visibility = if (price != null) View.VISIBLE else View.GONE
        if (showFeeDisclaimer) {
            val feeDisclaimer = resources.getString(
                R.string.reservation_experience_details_price_disclaimer,
                price
            )
            binding.experiencePrice.text = feeDisclaimer
        } else {
            binding.experiencePrice.text = price
        }

        binding.experienceDescription.text = description
        binding.experienceDescription.visibility = View.VISIBLE
    }

    private fun initExperienceAddOnAdapter() {
        binding.experienceAddOnList.adapter = adapter
        binding.experienceAddOnList.layoutManager = LinearLayoutManager(this)
    }

    /**
     * An empty list changes nothing except hiding the add-on error, so the title and list keep
     * their earlier state, which is hidden after showLoading.
     */
    override fun showExperienceAddOns(addOns: List<ExperienceAddOnOrderDetails>) {
        setAddOnVisibility(isVisible = false)
        if (addOns.isNotEmpty()) {
            adapter.submitList(addOns)
            toggleAddOnContent(showTitle = true, showContent = true)
        }
    }

    /**
     * Shows the experience error in place of the name, price and description. The add-on section
     * is left as it is.
     */
    override fun showExperienceError() {
        setExperienceVisibility(isVisible = true)
        toggleLoading(false)
        hideExperienceContent()
    }

    /**
     * The add-on title stays visible above the error while the list itself is hidden.
     */
    override fun showAddOnError() {
        setAddOnVisibility(isVisible = true)
        toggleAddOnContent(showTitle = true, showContent = false)
    }

    private fun toggleLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun hideExperienceContent() {
        binding.experienceName.visibility = View.GONE
        binding.experiencePrice.visibility = View.GONE
        binding.experienceDescription.visibility = View.GONE
    }

    private fun toggleAddOnContent(showTitle: Boolean, showContent: Boolean) {
        binding.experienceAddOnTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.experienceAddOnList.visibility = if (showContent) View.VISIBLE else View.GONE
    }

    /**
     * Controls only the experience error view, not the experience content.
     */
    private fun setExperienceVisibility(isVisible: Boolean) {
        binding.experienceError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Controls only the add-on error view; the title and list are set by toggleAddOnContent.
     */
    private fun setAddOnVisibility(isVisible: Boolean) {
        binding.addOnError.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        const val EXTRA_EXPERIENCE_DETAILS_PARAMS = "extra_experience_details_params"

        /**
         * A null id or version becomes 0, which onCreate treats as invalid and finishes on.
         */
        fun startIntent(context: Context, rid: Long, experienceDetails: ExperienceDetails): Intent =
            Intent(context, ExperienceDetailsDialogActivity::class.java).apply {
                putExtra(
                    EXTRA_EXPERIENCE_DETAILS_PARAMS,
                    ExperienceDetailsParameters(
                        rid,
                        experienceDetails.id ?: 0L,
                        experienceDetails.versionId ?: 0,
                        experienceDetails.addOns
                    )
                )
            }

        /**
         * Sends null add-ons, so this intent carries only the rid, id and version.
         */
        fun startIntent(context: Context, rid: Long, experienceId: Long, experienceVersion: Int): Intent =
            Intent(context, ExperienceDetailsDialogActivity::class.java).apply {
                putExtra(
                    EXTRA_EXPERIENCE_DETAILS_PARAMS,
                    ExperienceDetailsParameters(
                        rid,
                        experienceId,
                        experienceVersion,
                        null
                    )
                )
            }
    }
}
