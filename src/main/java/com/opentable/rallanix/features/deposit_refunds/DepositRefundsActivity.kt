/*
 * Screen for entering and submitting a deposit refund amount, driven by an injected view model.
 * `onCreate` passes the user and client ids from the launching intent to the view model. It then
 * observes two streams: form state sets the balance, currency prefix, enabled controls and
 * validation error, and one-off events finish the screen, show warnings, prefill the amount or
 * open the passcode screen. Typed text reaches the view model on every change, and the button, the
 * done action or Enter shows loading before asking the view model to refund. A passcode result
 * either continues through `onPasscodeAccepted` or ends loading.
 */
package com.opentable.rallanix.features.deposit_refunds

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.Observer
import com.opentable.rallanix.features.deposit_refunds.databinding.ActivityDepositRefundsBinding
import com.opentable.rallanix.features.deposit_refunds.di.DaggerDepositRefundsComponent
import com.opentable.rallanix.features.deposit_refunds.model.FormState
import com.opentable.rallanix.features.deposit_refunds.model.UiEvents
import com.opentable.rallanix.features.passcode.PasscodeActivity
import com.opentable.rallanix.lib.api.ApiComponentProvider
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import com.opentable.rallanix.otkit.hideLoading as hideButtonLoading
import com.opentable.rallanix.otkit.setText as setButtonText
import com.opentable.rallanix.otkit.showLoading as showButtonLoading
import java.util.Optional
import javax.inject.Inject

open class DepositRefundsActivity : ViewBindingActivity<ActivityDepositRefundsBinding>() {

    @Inject
    lateinit var viewModel: DepositRefundsViewModel

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityDepositRefundsBinding {
        return ActivityDepositRefundsBinding.inflate(layoutInflater)
    }

    /**
     * Casts the application to both provider interfaces, so an application that does not implement
     * `CoreComponentProvider` and `ApiComponentProvider` fails here with a ClassCastException.
     */
    override fun onInject() {
        DaggerDepositRefundsComponent.factory()
            .create(
                (application as CoreComponentProvider).coreComponent(),
                (application as ApiComponentProvider).apiComponent(),
                this
            )
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either extra may be absent, so both ids are read as nullable and passed on unchecked.
        val userId: String? = intent.getStringExtra(EXTRA_REFUND_USER_ID)
        val clientId: String? = intent.getStringExtra(EXTRA_REFUND_CLIENT_ID)
        viewModel.setRefundTrigger(userId, clientId)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        subscribeViewModelChanges()
        registerViewCallbacks()
    }

    /**
     * Makes the toolbar up arrow act exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val passcodeActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                viewModel.onPasscodeAccepted()
            } else {
                // Any result other than RESULT_OK, including the user backing out, ends loading
                // and re-enables the amount field so the user can try again.
                hideLoading()
            }
        }

    private fun subscribeViewModelChanges() {
        binding.content.progressButtonIssueRefund.setButtonText(R.string.issue_refund)
        viewModel.formState.observe(this, Observer { formState: FormState -> updateForm(formState) })
        viewModel.events.observe(this, Observer { event: Optional<UiEvents> ->
            val uiEvent: UiEvents? = event.orElse(null)
            if (uiEvent is UiEvents.FinishEvent) {
                viewModel.onEventConsumed(uiEvent)
                // The result extra carries the localized success message under the amount key, not
                // a numeric amount.
                val value = resources.getString(R.string.refund_success)
                val resultIntent =
                    Intent().apply {
                        putExtra(EXTRA_REFUND_AMOUNT, value)
                    }
                setResult(RESULT_OK, resultIntent)
                finish()
            } else if (uiEvent is UiEvents.ErrorEvent) {
                viewModel.onEventConsumed(uiEvent)
                showError(uiEvent.resId)
                // Ends loading so the user can edit the amount and submit again after a failure.
                hideLoading()
            } else if (uiEvent is UiEvents.RequestPasscodeEvent) {
                val intent: Intent = PasscodeActivity.startIntent(this)
                passcodeActivityLauncher.launch(intent)
            } else if (uiEvent is UiEvents.InvalidReservationEvent) {
                // Disables both the button and the field; a later form state emission calls
                // `hideLoading` through `updateForm`, which re-enables the field.
                disableForm()
                showError(uiEvent.resId)
            } else if (uiEvent is UiEvents.DefaultInputField) {
                // `setText` fires the TextWatcher below, so the prefilled amount also reaches
                // `setRefundAmount`.
                binding.content.refundAmountEditText.setText(uiEvent.refundAmount)
            }
        })
    }

    private fun registerViewCallbacks() {
        binding.content.refundAmountEditText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text, possibly null, on each keystroke, so the view
                    // model always holds the latest value.
                    viewModel.setRefundAmount(s)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )
        // The "done" IME action or a hardware enter key press submits the refund
        binding.content.refundAmountEditText.setOnEditorActionListener { _, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                ((event?.action == KeyEvent.ACTION_DOWN) && (event?.keyCode == KeyEvent.KEYCODE_ENTER))
            ) {
                // The spinner and disabled field remain until a form state update, an error event
                // or a non-OK passcode result calls `hideLoading`.
                showLoading()
                viewModel.onRequestRefundClicked()
                // Returning true consumes the action, so the keyboard's default handling for it
                // does not also run.
                return@setOnEditorActionListener true
            }
            false
        }
        binding.content.progressButtonIssueRefund.button.setOnClickListener {
            showLoading()
            viewModel.onRequestRefundClicked()
        }
    }

    private fun showLoading() {
        binding.content.progressButtonIssueRefund.showButtonLoading()
        binding.content.refundAmountEditText.isEnabled = false
    }

    private fun hideLoading() {
        binding.content.progressButtonIssueRefund.hideButtonLoading()
        binding.content.refundAmountEditText.isEnabled = true
    }

    private fun disableForm() {
        binding.content.progressButtonIssueRefund.button.isEnabled = false
        binding.content.refundAmountEditText.isEnabled = false
    }

    private fun updateForm(state: FormState) {
        // Every form state emission ends loading, whatever triggered it.
        hideLoading()
        binding.content.valueGuestBalance.text = state.balanceAmount
        binding.content.refundInputLayout.prefixText = state.currencyPrefix
        binding.content.refundInputLayout.isEnabled = state.isPartialRefundEnabled
        // The label text is only replaced when partial refunds are off.
        if (!state.isPartialRefundEnabled) {
            binding.content.labelEnterAmount.text = resources.getString(R.string.refund_amount)
        }
        binding.content.progressButtonIssueRefund.button.isEnabled = state.isRefundEnabled
        // A null validation resource clears both the error flag and the error text; a non-null one
        // shows the resolved string.
        binding.content.refundInputLayout.isErrorEnabled = state.formValidationRes != null
        binding.content.refundInputLayout.error = state.formValidationRes?.let { resId ->
            resources.getString(resId.toInt())
        }
    }

    private fun showError(resId: Int?) {
        // Null hides the warning area and clears its text; a resource id shows the area with that
        // string.
        binding.content.layoutWarning.visibility = if (resId != null) View.VISIBLE else View.GONE
        binding.content.labelWarning.text = resId?.let { resources.getString(resId) }
    }


    companion object {

        const val EXTRA_REFUND_AMOUNT: String = "EXTRA_REFUND_AMOUNT"
        const val EXTRA_REFUND_USER_ID: String = "EXTRA_REFUND_USER_ID"
        const val EXTRA_REFUND_CLIENT_ID: String = "EXTRA_REFUND_CLIENT_ID"

        /**
         * The user id may be null while the client id must be given.
         */
        fun depositRefundIntent(ctx: Context, userId: String?, clientID: String): Intent {
            return Intent(ctx, DepositRefundsActivity::class.java).apply {
                putExtra(EXTRA_REFUND_USER_ID, userId)
                putExtra(EXTRA_REFUND_CLIENT_ID, clientID)
            }
        }
    }
}
