/*
 * Screen showing a guest's visit spend: a spend total and average plus a list of checks, or an
 * error layout if loading fails. Callers build the launch intent with startIntent. onInject reads
 * those extras into GuestVisitSpendParams and builds the Dagger component with them. onCreate then
 * attaches the list adapter and renders each GuestVisitSpendUiState the view model emits.
 */
package com.opentable.rallanix.features.guest_visit_spend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.opentable.rallanix.features.guest_visit_spend.databinding.ActivityGuestVisitSpendBinding
import com.opentable.rallanix.features.guest_visit_spend.di.DaggerGuestVisitSpendComponent
import com.opentable.rallanix.features.guest_visit_spend.model.GuestVisitSpendUiState
import com.opentable.rallanix.features.guest_visit_spend.view.GuestCheckListAdapter
import com.opentable.rallanix.lib.core.CoreComponentProvider
import com.opentable.rallanix.lib.mvvm.ViewBindingActivity
import com.opentable.rallanix.otkit.hide
import com.opentable.rallanix.otkit.show

open class GuestVisitSpendActivity : ViewBindingActivity<ActivityGuestVisitSpendBinding>() {

    /**
     * Both fields are lateinit and are read in onCreate, so they must be assigned before then or
     * access throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: GuestVisitSpendViewModel
    internal lateinit var adapter: GuestCheckListAdapter

    override fun onInject() {
        // Missing extras fall back to defaults: rid becomes 0 and the three strings become empty,
        // while timezoneId stays null when absent.
        val params = GuestVisitSpendParams(
            rid = intent.getLongExtra(EXTRA_RID, 0),
            guestId = intent.getStringExtra(EXTRA_GUEST_ID).orEmpty(),
            reservationId = intent.getStringExtra(EXTRA_RESERVATION_ID).orEmpty(),
            restaurantName = intent.getStringExtra(EXTRA_RESTAURANT_NAME).orEmpty(),
            timezoneId = intent.getStringExtra(EXTRA_TIMEZONE_ID)
        )

        // The application must implement CoreComponentProvider, or this cast throws
        // ClassCastException.
        DaggerGuestVisitSpendComponent.factory()
            .create(
                (application as CoreComponentProvider).coreComponent(),
                this,
                params
            )
            .inject(this)
    }

    override fun onInflateViewBinding(inflater: LayoutInflater): ActivityGuestVisitSpendBinding =
        ActivityGuestVisitSpendBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.guestCheckList.adapter = adapter

        // With this activity as lifecycle owner, updates arrive only while it is started, and the
        // latest state is delivered again to the new observer after recreation.
        viewModel.uiState.observe(this) { uiState ->
            when (uiState) {
                is GuestVisitSpendUiState.Success -> {
                    binding.errorLayout.hide()
                    binding.guestCheckList.isVisible = true
                    val guestSpendData = uiState.guestVisitSpend.spendData
                    // With no spend data, the summary section is hidden, but the check list is
                    // still shown and filled.
                    if (guestSpendData != null) {
                        binding.guestSpendTotal.text = guestSpendData.spendTotal
                        binding.guestSpendAvg.text = resources.getString(
                            R.string.guest_spend_per_visit,
                            guestSpendData.spendAvg
                        )
                        binding.guestSpendSection.isVisible = true
                    } else {
                        binding.guestSpendSection.isVisible = false
                    }

                    adapter.submitList(uiState.guestVisitSpend.checkData)
                }
                is GuestVisitSpendUiState.Warning -> {
                    // Warning leaves guestSpendSection as it was; only the list and the error
                    // layout change.
                    binding.guestCheckList.isVisible = false
                    binding.errorLayout.show(R.string.server_error_message)
                }
            }
        }
    }

    companion object {
        const val EXTRA_RID = "rid"
        const val EXTRA_GUEST_ID = "guest_id"
        const val EXTRA_RESERVATION_ID = "reservation_id"
        const val EXTRA_RESTAURANT_NAME = "restaurant_name"
        const val EXTRA_TIMEZONE_ID = "timezone_id"

        /**
         * The extra keys used here must match the ones read in onInject; a null timeZoneId is
         * stored as is and reads back as null.
         */
        fun startIntent(
            context: Context,
            rid: Long,
            guestId: String,
            reservationId: String,
            restaurantName: String,
            timeZoneId: String?
        ): Intent =
            Intent(context, GuestVisitSpendActivity::class.java).apply {
                putExtra(EXTRA_RID, rid)
                putExtra(EXTRA_GUEST_ID, guestId)
                putExtra(EXTRA_RESERVATION_ID, reservationId)
                putExtra(EXTRA_RESTAURANT_NAME, restaurantName)
                putExtra(EXTRA_TIMEZONE_ID, timeZoneId)
            }
    }
}
