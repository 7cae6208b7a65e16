/*
 * Renders one deposit status row for a reservation and keeps it in step with the view model's UI
 * state. After injection, onViewCreated observes uiState, and each emitted state is sent to one
 * renderer. The renderer sets the row's visibility, text, colour, underline, icon, tint and click
 * behaviour. The same views are reused for every emission, so each renderer must set every
 * attribute it cares about, or the previous state's value stays. The row is clickable in the paid,
 * not-paid, refunded and partially refunded states, and a click opens DepositDetailsActivity.
 */
package com.opentable.rallanix.features.reservation_details.deposit_status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.opentable.rallanix.features.deposit_details.DepositDetailsActivity
import com.opentable.rallanix.features.reservation_details.deposit_status.databinding.FragmentDepositStatusBinding
import com.opentable.rallanix.features.reservation_details.deposit_status.di.DaggerDepositStatusComponent
import com.opentable.rallanix.features.reservation_details.deposit_status.model.DepositStatusUIState
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment
import javax.inject.Inject

open class DepositStatusFragment : ViewBindingFragment<FragmentDepositStatusBinding>() {

    /**
     * Assigned by onInject; reading it before that throws UninitializedPropertyAccessException, so
     * onInject must run before onViewCreated.
     */
    @Inject
    lateinit var viewModel: DepositStatusViewModel

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDepositStatusBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentDepositStatusBinding.inflate(inflater, container, false)
    }

    override fun onInject() {
        // The application object must implement CoreComponentProvider, or the cast throws
        // ClassCastException. requireActivity also throws if the fragment is not yet attached. The
        // fragment itself is passed to the factory along with the core component.
        DaggerDepositStatusComponent
            .factory()
            .create((requireActivity().application as CoreComponentProvider).coreComponent(), this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // binding is never touched after that. A recreated view receives the latest state again
        // and rebuilds the row.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is DepositStatusUIState.DepositWaivedState -> depositWaived()
                is DepositStatusUIState.DepositNotPaidState -> depositNotPaid()
                is DepositStatusUIState.DepositPaidState -> depositPaid(uiState.amount)
                is DepositStatusUIState.DepositPartiallyRefundedState -> depositPartialRefund(uiState.amount)
                is DepositStatusUIState.DepositRefundedState -> depositRefunded()
                is DepositStatusUIState.HiddenState -> hideDepositStatus()
            }
        }
    }

    private fun registerDepositStatusClickEvents() {
        // Setting a listener replaces any earlier one, so repeated renders do not stack clicks.
        // Each click starts DepositDetailsActivity with no extras.
        binding.depositStatus.setOnClickListener { startActivity(Intent(requireContext(), DepositDetailsActivity::class.java)) }
    }

    private fun depositNotPaid() {
        /*
           style: dark-red, underlined
           icon: unpaid
        * */
        val depositsIcon = R.drawable.ic_payment_unpaid

        // Visibility is set again because an earlier HiddenState may have hidden the row.
        binding.depositStatus.isVisible = true
        binding.tvDepositStatus.setText(R.string.deposit_not_paid)
        binding.tvDepositStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.otkit_color_red_dark))
        // The underline flag lives on the TextView's paint and persists across renders, so states
        // without an underline must clear it explicitly.
        binding.tvDepositStatus.paint.isUnderlineText = true
        binding.depositStatusIcon.setImageResource(depositsIcon)
        // The tint must come after setImageResource, because that call replaces the drawable and a
        // tint applied earlier would be lost.
        DrawableCompat.setTint(binding.depositStatusIcon.drawable, ContextCompat.getColor(requireContext(), R.color.otkit_color_red_dark))
        registerDepositStatusClickEvents()
    }

    private fun depositWaived() {
        /* style: grey
           icon: regular*/
        val depositsIcon = R.drawable.ic_payment

        binding.depositStatus.isVisible = true
        binding.tvDepositStatus.setText(R.string.deposit_waived)
        binding.tvDepositStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.otkit_color_ash_dark))
        binding.tvDepositStatus.paint.isUnderlineText = false
        // Clears any listener left by an earlier clickable state, so a waived row does nothing
        // when tapped.
        binding.depositStatus.setOnClickListener(null)
        binding.depositStatusIcon.setImageResource(depositsIcon)
        DrawableCompat.setTint(binding.depositStatusIcon.drawable, ContextCompat.getColor(requireContext(), R.color.otkit_color_ash_dark))
    }

    private fun depositPaid(paidAmount: String) {
        /*
         text: 'Deposit paid' text with the formatted amount
         style: grey, underlined
         icon: regular
        * */

        val depositStatusText = binding.root.resources.getString(R.string.deposit_paid, paidAmount)
        val depositsIcon = R.drawable.ic_payment

        binding.depositStatus.isVisible = true
        // The text is assigned as a formatted string rather than a resource id, so the amount from
        // the view model is substituted into the deposit_paid template.
        binding.tvDepositStatus.text = depositStatusText
        binding.tvDepositStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.otkit_color_ash_dark))
        binding.tvDepositStatus.paint.isUnderlineText = true
        binding.depositStatusIcon.setImageResource(depositsIcon)
        DrawableCompat.setTint(binding.depositStatusIcon.drawable, ContextCompat.getColor(requireContext(), R.color.otkit_color_ash_dark))
        registerDepositStatusClickEvents()
    }

    private fun depositRefunded() {
        /*
           style: grey, underlined
           icon: regular
        * */
        val depositsIcon = R.drawable.ic_payment

        binding.depositStatus.isVisible = true
        binding.tvDepositStatus.setText(R.string.deposit_refunded)
        binding.tvDepositStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.otkit_color_ash_dark))
        binding.tvDepositStatus.paint.isUnderlineText = true
        binding.depositStatusIcon.setImageResource(depositsIcon)
        DrawableCompat.setTint(binding.depositStatusIcon.drawable, ContextCompat.getColor(requireContext(), R.color.otkit_color_ash_dark))
        registerDepositStatusClickEvents()
    }

    private fun depositPartialRefund(refundedAmount: String) {
        /*
         text: 'Deposit paid' text with the refunded amount
         style: grey, underlined
         icon: regular
        * */
        val depositStatusText = binding.root.resources.getString(R.string.deposit_paid, refundedAmount)
        val depositsIcon = R.drawable.ic_payment

        binding.depositStatus.isVisible = true
        // Uses the same deposit_paid template as depositPaid, filled with the amount carried by
        // the state.
        binding.tvDepositStatus.text = depositStatusText
        binding.tvDepositStatus.setTextColor(ContextCompat.getColor(requireActivity(), R.color.otkit_color_ash_dark))
        binding.tvDepositStatus.paint.isUnderlineText = true
        binding.depositStatusIcon.setImageResource(depositsIcon)
        DrawableCompat.setTint(binding.depositStatusIcon.drawable, ContextCompat.getColor(requireContext(), R.color.otkit_color_ash_dark))
        registerDepositStatusClickEvents()
    }

    private fun hideDepositStatus() {
        // Only visibility changes here. Text, styling and any click listener stay as they were and
        // are overwritten by the next visible state.
        binding.depositStatus.isVisible = false
    }

    companion object {
        /**
         * JvmStatic lets Java callers use DepositStatusFragment.newInstance() directly. The
         * fragment is created without an arguments bundle.
         */
        @JvmStatic
        fun newInstance() = DepositStatusFragment()
    }
}
