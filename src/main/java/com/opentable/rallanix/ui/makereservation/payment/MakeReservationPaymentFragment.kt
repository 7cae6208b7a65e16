/*
 * Shows the payment step of making a reservation and passes user input to an injected presenter,
 * which sets what is shown through the view-interface setters. View binding exists only between
 * onCreateView and onDestroyView, so binding-based setters must be called in that window. To waive
 * the cost, displayPasscodeProtection opens the passcode screen, and its result comes back through
 * onActivityResult to presenter.onPasscodeEntered. The cost breakdown is handed to a child
 * fragment.
 */
package com.opentable.rallanix.ui.makereservation.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.FragmentMakeReservationPaymentBinding
import com.opentable.rallanix.ui.MVPBase.MVPFragment
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment
import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel
import com.opentable.rallanix.ui.passcode.EnterPasscodeActivity
import com.opentable.rallanix.ui.passcode.EnterPasscodePresenter
import com.opentable.rallanix.widget.CreditCardInfoView

class MakeReservationPaymentFragment : MVPFragment<MakeReservationPaymentPresenter>(),
    MakeReservationPaymentView {

    private var _binding: FragmentMakeReservationPaymentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here because onCreateView already reads presenter.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentMakeReservationPaymentBinding.inflate(inflater, container, false)

        with(binding) {
            // Also fires when setCostWaived changes the checked state in code, so the presenter is
            // called back for its own updates.
            chkCostWaived.setOnCheckedChangeListener { _, isChecked ->
                presenter.onCostWaivedChanged(isChecked)
            }

            creditCardInfo.apply {
                setListener(presenter)
                updateViewType(CreditCardInfoView.typeFull)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    override fun setPaymentBreakDown(paymentBreakdownList: List<PaymentBreakdownUIModel>) {
        (childFragmentManager.findFragmentById(R.id.experience_breakdown_fragment) as ExperiencePaymentBreakdownFragment?)?.setPaymentBreakDown(
            paymentBreakdownList
        )
    }

    override fun setCreditCardInfoVisible(visible: Boolean) {
        with(binding) {
            creditCardInfo.isVisible = visible
            txtCardWillBeCharged.isVisible = visible
        }
    }

    override fun setCreditCardRequirementInfoVisible(waived: Boolean) {
        // Exactly one of the two is shown: the message when not waived, the warning when waived.
        // Nothing happens if the view is gone.
        view?.findViewById<TextView>(R.id.layout_review_ddcc_message)?.isVisible = !waived
        view?.findViewById<ConstraintLayout>(R.id.layout_review_ddcc_warning)?.isVisible = waived
    }

    override fun setStaffVisible(visible: Boolean) {
        with(binding) {
            selectedStaffLayout.isVisible = visible
        }
    }

    override fun setCostWaived(value: Boolean) {
        binding.chkCostWaived.isChecked = value
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_PASSCODE -> {
                // The passcode screen reports a correct passcode with result code 100
                presenter.onPasscodeEntered(resultCode == EnterPasscodeActivity.RESULT_CODE_ENTERED)
            }

        }
    }

    override fun displayPasscodeProtection() {
        // With no context (fragment detached), no screen is launched.
        context?.let { startActivityForResult(
            EnterPasscodeActivity.startIntent(it,
                EnterPasscodePresenter.FeatureTypes.WaiveExperience.stringType),
            REQUEST_CODE_PASSCODE
        ) }
    }

    companion object {
        /**
         * Lets onActivityResult tell passcode results apart; other request codes are ignored.
         */
        private const val REQUEST_CODE_PASSCODE = 116
    }
}
