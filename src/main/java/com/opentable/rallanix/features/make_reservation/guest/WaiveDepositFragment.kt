/*
 * Shows the waive-deposit toggle for a reservation deposit amount and mirrors
 * WaiveDepositViewModel into the view. Switch changes go to the view model. Its uiState sets the
 * message and warning visibility, and its one-shot uiEvents either launch the passcode screen or
 * uncheck the switch. The passcode result is sent back to the view model, and a rejection comes
 * back as a ResetToggle event. Injection must happen through onInject before the view model is
 * used in onViewCreated.
 */
package com.opentable.rallanix.features.make_reservation.guest

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.opentable.rallanix.features.make_reservation.guest.R
import com.opentable.rallanix.features.make_reservation.guest.databinding.FragmentWaiveDepositBinding
import com.opentable.rallanix.features.make_reservation.guest.di.DaggerGuestComponent
import com.opentable.rallanix.features.make_reservation.guest.di.ParentComponentProvider
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiEvent.RequirePasscode
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiEvent.ResetToggle
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiState.MissingInputs
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiState.NotWaived
import com.opentable.rallanix.features.make_reservation.guest.model.WaiveDepositUiState.Waived
import com.opentable.rallanix.features.passcode.PasscodeActivity
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingFragment
import com.opentable.rallanix.otkit.hide
import com.opentable.rallanix.otkit.show
import javax.inject.Inject

class WaiveDepositFragment : ViewBindingFragment<FragmentWaiveDepositBinding>() {

    companion object {
        /**
         * The amount goes into the fragment arguments under AMOUNT_EXTRA so it is kept when the
         * fragment is recreated. getExtrasFromIntent reads it back for the title.
         */
        fun newInstance(amount: String): WaiveDepositFragment {
            val fragment = WaiveDepositFragment()
            val args = Bundle()
            args.putString(AMOUNT_EXTRA, amount)
            fragment.arguments = args
            return fragment
        }

        private const val AMOUNT_EXTRA = "AMOUNT_EXTRA"
    }

    /**
     * This is a property initializer because the Activity Result API needs the launcher registered
     * before the fragment starts. Any result other than RESULT_OK, including backing out, counts
     * as a rejection.
     */
    private val passcodeActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.onPasscodeAccepted()
        } else {
            viewModel.onPasscodeRejected()
        }
    }

    @Inject
    internal lateinit var viewModel: WaiveDepositViewModel

    /**
     * The title is set first, then the switch listener, then the observers. The observers may
     * immediately replay a state or event held by the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtrasFromIntent()
        registerViewCallbacks()
        subscribeViewModelChanges()
    }

    private fun getExtrasFromIntent() {
        // With no arguments the title keeps its layout text. A missing key passes null into the
        // format string.
        arguments?.let { args ->
            binding.title.text = getString(R.string.guest_waive_deposit_title, args.getString(AMOUNT_EXTRA))
        }
    }

    private fun registerViewCallbacks() {
        // This also fires when the switch is unchecked in code by ResetToggle, so a rejected
        // passcode reaches the view model as onWaiveDepositChanged(false).
        binding.switchWaiveDeposit.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onWaiveDepositChanged(isChecked)
        }
    }

    private fun subscribeViewModelChanges() {
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NotWaived -> {
                    binding.message.visibility = View.VISIBLE
                    binding.layoutWarning.hide()
                }
                is Waived -> {
                    binding.message.visibility = View.GONE
                    binding.layoutWarning.show(R.string.guest_waive_deposit_warning)
                }
                is MissingInputs -> {
                    binding.message.visibility = View.GONE
                    binding.layoutWarning.show(R.string.guest_waive_deposit_email_phone_warning)
                }
            }

        }

        // Events come wrapped in Optional, and an empty Optional means the last event was already
        // handled.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->

            val unwrappedEvent = event.orElseGet { null }
            // Null is the empty, already handled case. It needs no action but must be matched for
            // the when to be exhaustive.
            when (unwrappedEvent) {
                is RequirePasscode -> passcodeActivityLauncher.launch(
                    PasscodeActivity.startIntent(requireContext())
                )
                is ResetToggle -> {
                    binding.switchWaiveDeposit.isChecked = false
                }
                null -> Unit
            }
            // Clearing the event stops LiveData from redelivering it to a new view observer.
            // Without this, recreating the view would launch the passcode screen again. Passing
            // null is ignored by the view model.
            viewModel.onEventConsumed(unwrappedEvent)
        }

    }

    /**
     * The component is built from the application's core component and the parent fragment's guest
     * component. A casting exception is thrown if the application or parent fragment does not
     * provide these.
     */
    override fun onInject() {
        DaggerGuestComponent.factory()
            .create(
                (requireActivity().application as CoreComponentProvider).coreComponent(),
                (requireParentFragment() as ParentComponentProvider).guestParentComponent(),
                this
            )
            .inject(this)
    }

    override fun onInflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentWaiveDepositBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentWaiveDepositBinding.inflate(inflater, container, false)
    }
}
