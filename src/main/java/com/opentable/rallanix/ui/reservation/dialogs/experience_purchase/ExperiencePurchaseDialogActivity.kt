/*
 * Shows an experience's payment breakdown for a reservation. The activity reads the rid,
 * reservation id, party size and experience order from its launch intent and passes them to the
 * presenter. The presenter then calls back through the view methods. showLoading reveals a
 * progress bar, and setPaymentBreakDown forwards the rows to a breakdown fragment in the layout
 * and hides that bar.
 */
package com.opentable.rallanix.ui.reservation.dialogs.experience_purchase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.ExperienceOrder
import com.opentable.rallanix.databinding.ActivityReservationExperiencePurchaseDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.experience.ExperiencePaymentBreakdownFragment
import com.opentable.rallanix.ui.experience.PaymentBreakdownUIModel

class ExperiencePurchaseDialogActivity : MVPActivity<ExperiencePurchaseDialogPresenter>(), ExperiencePurchaseDialogView {

    private lateinit var binding: ActivityReservationExperiencePurchaseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        binding = ActivityReservationExperiencePurchaseDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These run after setContentView because binding is lateinit, and any earlier read of it,
        // including one from a presenter callback, would throw.
        setListeners()
        getExtrasAndSetExperiencePurchase()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun getExtrasAndSetExperiencePurchase() {
        // Get extras out of intent
        val rid = intent.getLongExtra(EXTRA_EXPERIENCE_PURCHASE_RID, -1)
        // Absent extras come back as -1 for the rid and party size and as null for the reservation
        // id and order; the presenter takes its error path when the reservation id or order is
        // null.
        val reservationId = intent.getStringExtra(EXTRA_EXPERIENCE_PURCHASE_RESERVATION_ID)
        val reservationPartySize = intent.getIntExtra(EXTRA_EXPERIENCE_PURCHASE_RESERVATION_PARTY_SIZE, -1)
        val experienceOrder = intent.getParcelableExtra<ExperienceOrder>(EXTRA_EXPERIENCE_PURCHASE_ORDER)

        // Pass Experience Details to Presenter that will:
        // 1. fetch the full experience details from the backend
        // 2. request the pricing breakdown for this experience
        // 3. send it to the view
        presenter.setExperiencePurchase(rid, reservationId, reservationPartySize, experienceOrder)
    }

    override fun showLoading() {
        toggleLoading(true)
    }

    override fun setPaymentBreakDown(paymentBreakdownList: List<PaymentBreakdownUIModel>) {
        // The fragment is looked up by its layout id on each call; if none is found the rows are
        // dropped, but the progress bar is still hidden.
        val experiencePaymentBreakDownFragment = supportFragmentManager.findFragmentById(R.id.experience_breakdown_fragment) as ExperiencePaymentBreakdownFragment?
        experiencePaymentBreakDownFragment?.setPaymentBreakDown(paymentBreakdownList)
        toggleLoading(false)
    }

    private fun toggleLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {

        const val REQUEST_CODE = 182

        /**
         * Launches with no extras, so the presenter receives a null reservation id and order and
         * goes straight to its error path.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ExperiencePurchaseDialogActivity::class.java))
        }

        /**
         * Builds the intent without starting it, using the same keys that
         * getExtrasAndSetExperiencePurchase reads; every argument is non-null here, so the
         * presenter's null checks pass on this path.
         */
        fun startIntent(context: Context, rid: Long, partySize: Int, reservationId: String, experienceOrder: ExperienceOrder): Intent {
            return Intent(context, ExperiencePurchaseDialogActivity::class.java).apply {
                putExtra(EXTRA_EXPERIENCE_PURCHASE_RID, rid)
                putExtra(EXTRA_EXPERIENCE_PURCHASE_RESERVATION_ID, reservationId)
                putExtra(EXTRA_EXPERIENCE_PURCHASE_RESERVATION_PARTY_SIZE, partySize)
                putExtra(EXTRA_EXPERIENCE_PURCHASE_ORDER, experienceOrder)
            }
        }
    }
}
