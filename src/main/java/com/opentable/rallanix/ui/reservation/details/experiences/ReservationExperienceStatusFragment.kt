package com.opentable.rallanix.ui.reservation.details.experiences

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.databinding.FragmentReservationExperienceStatusBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragmentWithActivityScope
import com.opentable.rallanix.ui.reservation.dialogs.experience_purchase.ExperiencePurchaseDialogActivity
import com.opentable.rallanix.utils.ResourceHelper
import javax.inject.Inject

/**
 * This fragment shows the experience payment status.
 */
class ReservationExperienceStatusFragment: MVPFragmentWithActivityScope<ReservationExperienceStatusPresenter>(),
    ReservationExperienceStatusView {

    /**
     * Filled in onCreate, so it is ready before any status method resolves strings or colors.
     */
    @Inject
    internal lateinit var resourceHelper: ResourceHelper

    /**
     * Resource ids, not color values; they are resolved through resourceHelper when applied.
     */
    private val COLOR_ERROR = R.color.error_text
    private val COLOR_SUCCESS_ICON = R.color.dark_text
    private val COLOR_SUCCESS_TEXT = R.color.dark_text

    /**
     * Null outside onCreateView..onDestroyView. Any status callback in that window would throw
     * through binding.
     */
    private var _binding: FragmentReservationExperienceStatusBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies at the activity scope
        activityComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment's returned root is attached by the fragment
        // manager.
        _binding = FragmentReservationExperienceStatusBinding.inflate(inflater, container, false)

        // Hide the view until a status is shown
        toggleVisibility(false)

        return binding.root
    }

    /**
     * This method is exposed to set experience-payment-related data from the host activity
     * into this local fragment.
     */
    fun setExperiencePurchase(rid: Long, reservationId: String, partySize: Int, experienceOrder: ExperienceOrder?) {
        // Only a non-null order reaches the presenter. A null order just hides the view and leaves
        // the presenter's earlier state.
        experienceOrder?.let { safeExperiencePurchase ->
            presenter.setExperiencePurchase(rid, reservationId, partySize, safeExperiencePurchase)
        }

        // Hide the entire UI if there is no payment info
        experienceOrder ?: toggleVisibility(false)
    }

    override fun toggleVisibility(show: Boolean) {
        binding.root.visibility = when {
            show -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Paid is clickable and underlined with the normal icon. Waived below is neither clickable nor
     * underlined.
     */
    override fun showPaidStatus() {
        toggleIcon(false)
        toggleClickable(listener = { presenter.onClickHandler() })
        showStyledStatus(
            isError = false,
            status = resourceHelper.getString(R.string.ticket_lable_paid),
            isUnderlined = true
        )

        toggleVisibility(true)
    }

    override fun showWaivedStatus() {
        toggleIcon(false)
        // A null listener clears any listener left by an earlier clickable status.
        toggleClickable(listener = null)
        showStyledStatus(
            isError = false,
            status = resourceHelper.getString(R.string.ticket_lable_waived),
            isUnderlined = false
        )

        toggleVisibility(true)
    }

    override fun showNotPaidStatus() {
        toggleIcon(true)
        toggleClickable(listener = { presenter.onClickHandler() })
        showStyledStatus(
            isError = true,
            status = resourceHelper.getString(R.string.ticket_lable_not_paid),
            isUnderlined = true
        )

        toggleVisibility(true)
    }

    /**
     * The legacy form hides the warning icon and tints the status icon instead, so that icon gets
     * no listener.
     */
    override fun showNotPaidStatusLegacy() {
        toggleIconLegacy(true)
        toggleClickableLegacy(listener = { presenter.onClickHandler() })
        showStyledStatus(
            isError = true,
            status = resourceHelper.getString(R.string.ticket_lable_not_paid),
            isUnderlined = true
        )

        toggleVisibility(true)
    }

    override fun openDialog(rid: Long, reservationId: String, partySize: Int?, experienceOrder: ExperienceOrder) {
        // Create intent and start
        val intent = Intent(context, ExperiencePurchaseDialogActivity::class.java)
        // These keys must match the ones ExperiencePurchaseDialogActivity reads.
        intent.putExtra("extra_experience_purchase_rid", rid)
        intent.putExtra("extra_experience_purchase_reservation_id", reservationId)
        intent.putExtra("extra_experience_purchase_reservation_party_size", partySize)
        intent.putExtra("extra_experience_purchase_order", experienceOrder)
        // The result comes back to this fragment's onActivityResult with request code 182.
        startActivityForResult(intent, 182)
    }

    /**
     * Applies click listener to all clickable views under this layout
     */
    private fun toggleClickable(listener: View.OnClickListener?) {
        binding.experienceStatusIcon.setOnClickListener(listener)
        binding.experienceCcWarnIcon.setOnClickListener(listener)
        binding.experienceStatusText.setOnClickListener(listener)
    }

    /**
     * Applies click listener to all clickable views under this layout, but excluding non-legacy icon
     */
    private fun toggleClickableLegacy(listener: View.OnClickListener?) {
        binding.experienceStatusIcon.setOnClickListener(listener)
        binding.experienceStatusText.setOnClickListener(listener)
    }

    /**
     * Toggles between CC warn icon vs experience status icon
     */
    private fun toggleIcon(isError: Boolean) {
        // Update view visibility
        binding.experienceStatusIcon.visibility = if (!isError) VISIBLE else GONE
        // Exactly one of the two icons is visible at a time.
        binding.experienceCcWarnIcon.visibility = if (!isError) GONE else VISIBLE
    }

    /**
     * Hides the CC warn icon and tints the experience status icon
     */
    private fun toggleIconLegacy(isError: Boolean) {

        // Update view visibility
        binding.experienceCcWarnIcon.visibility = GONE

        // Change icon tint color
        val color = when {
            isError -> COLOR_ERROR
            else -> COLOR_SUCCESS_ICON
        }

        binding.experienceStatusIcon.setColorFilter(resourceHelper.getColor(color))
    }

    /**
     * Shows a string message in text view with custom color and underline preference.
     */
    private fun showStyledStatus(isError: Boolean, status: String, isUnderlined: Boolean) {

        // Add underline if needed
        toggleTextUnderline(isUnderlined)

        // Set string
        binding.experienceStatusText.text = status

        // Change color of displayed text
        val color = when {
            isError -> COLOR_ERROR
            else -> COLOR_SUCCESS_TEXT
        }

        binding.experienceStatusText.setTextColor(resourceHelper.getColor(color))
    }

    /**
     * Adds or removes underline on the displayed status text
     */
    private fun toggleTextUnderline(isUnderlined: Boolean) {
        if (isUnderlined) {
            // Only the underline bit is set or cleared; the other paint flags on the text stay as
            // they are.
            binding.experienceStatusText.paintFlags = binding.experienceStatusText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            binding.experienceStatusText.paintFlags = binding.experienceStatusText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the binding does not outlive the fragment's view.
        _binding = null
    }
}
