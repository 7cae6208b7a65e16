/*
 * Shows one reservation, loaded by the id in the launching intent, in a tabbed pager that cannot
 * be swiped, and sends user actions to a presenter and two view models. The presenter runs
 * loading, error, save and credit-card removal through the ReservationView callbacks implemented
 * here. reservationEventsViewModel carries reservation updates and save requests out to the tabs.
 * When the deposit refunds experiment is on, ReservationViewModel also drives the refund menu item
 * and a refund screen whose OK result is reported back to it. Live updates stop in onStop and
 * while the history tab is shown, and the unsaved-change flag from onStateChanged controls back
 * handling and the save icon.
 */
package com.opentable.rallanix.ui.reservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.databinding.ActivityReservationBinding
import com.opentable.rallanix.databinding.BottomSheetDiscardChangesBinding
import com.opentable.rallanix.databinding.BottomSheetRemoveCreditCardBinding
import com.opentable.rallanix.features.deposit_refunds.DepositRefundsActivity
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.customsnackbar.ReservationSnackbar
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import com.opentable.rallanix.ui.reservation.details.ReservationDetailsFragment
import com.opentable.rallanix.ui.reservation.guest.GuestDetailsListener
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.utils.MakeButtonStatus
import com.opentable.rallanix.utils.setMakeIcon
import timber.log.Timber
import javax.inject.Inject

/**
 * Shows a reservation in three tabs: summary, profile and history.
 */
class ReservationActivity : MVPActivity<ReservationPresenter>(),
    ReservationView, ReservationDetailsFragment.ResoDetailsFragmentInteractionListener, GuestDetailsListener {

    companion object  {
        /**
         * Builds the launch intent, putting the reservation id under the same extra key that
         * initState and the experiment branch of onCreate read back.
         */
        @JvmStatic
        fun intentFromResoId(ctx: Context, reservationId: String): Intent {
            return Intent(ctx, ReservationActivity::class.java)
                .putExtra("EXTRA_RESERVATION_ID", reservationId)
        }

        /**
         * Starts the screen straight from any Context using the intent built above.
         */
        @JvmStatic
        fun startFromResoId(ctx: Context, reservationId: String) {
            ctx.startActivity(intentFromResoId(ctx, reservationId))
        }
    }

    @Inject
    internal lateinit var reservationManager: ReservationManager
    @Inject
    internal lateinit var rxSchedulers: RxSchedulers
    /**
     * Passed with the user id to DepositRefundsActivity when the refund modal opens.
     */
    @Inject
    internal lateinit var clientID: String
    @Inject
    internal lateinit var authManagerFactory: AuthenticationManagerFactory
    @Inject
    internal lateinit var experimentConfig: ExperimentConfig

    private lateinit var binding: ActivityReservationBinding

    /**
     * The factory runs only when the view model is first used, which happens after
     * component.inject in onCreate, so the injected manager and schedulers are set by then.
     */
    private val reservationViewModel: ReservationViewModel by viewModels {
            ReservationViewModelFactory(reservationManager, rxSchedulers)
    }

    private val reservationEventsViewModel: ReservationEventsViewModel by viewModels {
        ReservationEventsViewModelFactory()
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * AndroidX requires; any result other than RESULT_OK is ignored.
     */
    private val refundRequestActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                reservationViewModel.onRefundRequested()
            }
        }


    /**
     * Starts at 0 and is kept in step with the tab strip; onResume and onSaveButtonClicked compare
     * it with the adapter's tab constants.
     */
    private var currentTabPosition = 0
    /**
     * Written only by onStateChanged; when true, back presses go to the presenter instead of
     * closing the screen.
     */
    private var resoChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initToolbar and any view model access, because both read injected
        // fields.
        component.inject(this)
        binding = ActivityReservationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // getStringExtra returns null if the extra is missing, so the presenter may receive a null
        // id.
        initState()
        initToolbar()

        binding.errorWindow.btnNetworkerrorTryAgain.setOnClickListener { presenter.retry() }

        initTabs()

        if(experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_MODAL)) {

            reservationViewModel.uiState.observe(this) {

                // Only a Success state changes the refund item, so other states leave its last
                // visibility and enabled flags in place.
                if(it is ReservationViewModel.ReservationViewState.Success) {

                    // The refund item exists only in the deposit menu that initToolbar inflates
                    // under the same experiment flag; otherwise findItem gives null and nothing
                    // happens.
                    binding.toolbar.menu?.findItem(R.id.menu_refund_deposit)?.run{
                        isVisible = it.isRefundMenuVisible
                        isEnabled = it.isRefundMenuEnabled
                    }
                }

            }

            reservationViewModel.refundEvents.observe(this) {

                // orElse(null) yields null for an empty event, which matches neither branch; each
                // handled event is reported to the view model right after it is shown.
                if(it.orElse(null) is ReservationViewModel.RefundEvents.Success) {

                    ReservationSnackbar.make(binding.root,
                        SnackbarType.SUCCESS,
                        getString(R.string.refund_success),
                        Snackbar.LENGTH_LONG).show()

                    reservationViewModel.onRefundSuccessShown()

                }else if(it.orElse(null) is ReservationViewModel.RefundEvents.StartRefund){

                    showRefundModal()
                    reservationViewModel.onRefundShown()

                }
            }

            // The view model gets the reservation id only in this experiment branch; the presenter
            // gets it in initState either way.
            reservationViewModel.reservationSelected(
                intent.getStringExtra("EXTRA_RESERVATION_ID")
            )

        }

    }

    private fun showRefundModal() {
        // userId is null when there is no auth state, and it is passed on as is.
        val userId = authManagerFactory.authenticationManager.authState?.userId
        val intent = DepositRefundsActivity.depositRefundIntent(this, userId, clientID)
        // The outcome comes back through refundRequestActivityLauncher, which reports only
        // RESULT_OK.
        refundRequestActivityLauncher.launch(intent)
    }

    private fun initToolbar() {

        // Picks which toolbar menu to inflate; only the deposit menu has the refund item.
        val experimentEnabled = experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSIT_REFUNDS_MODAL)

        if (experimentEnabled) {
            binding.toolbar.run {
                inflateMenu(R.menu.toolbar_reservation_with_deposit)

                setNavigationOnClickListener {
                    onBackPressed()
                }

                // The listener returns onSaveButtonClicked's result, so false leaves the click
                // unconsumed.
                menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
                    onSaveButtonClicked()
                }

                menu?.findItem(R.id.menu_refund_deposit)?.setOnMenuItemClickListener {

                    // The modal is not opened here; it opens when refundEvents later emits
                    // StartRefund.
                    reservationViewModel.onStartRefund()
                    true
                }
            }
        } else {

            binding.toolbar.run {
                setNavigationOnClickListener {
                    onBackPressed()
                }

                inflateMenu(R.menu.toolbar_make)

                menu?.findItem(R.id.save)?.setOnMenuItemClickListener {
                    onSaveButtonClicked()
                }
            }
        }
    }

    private fun initState() {
        presenter.init(intent.getStringExtra("EXTRA_RESERVATION_ID"))
    }

    override fun onResume() {
        super.onResume()
        // Mirrors the tab listener, so coming back to the screen on the history tab does not
        // restart live updates.
        if (currentTabPosition != ReservationActivityTabsAdapter.HISTORY_TAB_POSITION) {
            presenter.resumeSubscription()
        }
    }

    private fun initTabs() {
        val adapter: ReservationActivityTabsAdapter = ReservationActivityTabsAdapter(this)

        // With swiping off, tabs change only through the tab strip, which keeps currentTabPosition
        // in step.
        binding.tabsViewPager.isUserInputEnabled = false
        binding.tabsViewPager.adapter = adapter

        // autoRefresh true rebuilds the tabs when the adapter changes, and smoothScroll false
        // jumps straight to the selected page.
        val tabLayoutMediator =
            TabLayoutMediator(binding.tabStrip, binding.tabsViewPager, true, false) { tab: TabLayout.Tab, position: Int ->
                when (position) {
                    ReservationActivityTabsAdapter.RESERVATION_TAB_POSITION -> tab.setIcon(R.drawable.ic_notes_nav)
                    ReservationActivityTabsAdapter.GUEST_TAB_POSITION -> tab.setIcon(R.drawable.ic_info_nav)
                    ReservationActivityTabsAdapter.HISTORY_TAB_POSITION -> tab.setIcon(R.drawable.ic_timeline_nav)
                }
            }

        // attach needs the pager adapter set above, or TabLayoutMediator throws.
        tabLayoutMediator.attach()

        binding.tabStrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                /* no-op */
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                /* no-op */
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0.
                currentTabPosition = tab?.position ?: 0
                // A null tab passes null here, which makes trackTabSelectedAnalytics throw.
                trackTabSelectedAnalytics(tab?.position)

                // The history tab does not need live reservation updates
                if (tab?.position == ReservationActivityTabsAdapter.HISTORY_TAB_POSITION) {
                    presenter.stopReservationUpdates()
                } else {
                    presenter.resumeSubscription()
                }
            }
        })
    }

    /**
     * Any position other than the three tab constants, null included, throws
     * IllegalArgumentException.
     */
    fun trackTabSelectedAnalytics(position: Int?) {
        when (position) {
            ReservationActivityTabsAdapter.RESERVATION_TAB_POSITION -> presenter.trackSummaryTabViewed(true)
            ReservationActivityTabsAdapter.GUEST_TAB_POSITION -> presenter.trackProfileTabViewed(true)
            ReservationActivityTabsAdapter.HISTORY_TAB_POSITION -> presenter.trackHistoryTabViewed(true)
            else -> throw IllegalArgumentException("position=$position")
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onResume, which resumes updates unless the history tab is showing.
        presenter.stopReservationUpdates()
    }

    override fun setGuestName(name: String) {
        binding.toolbar.title = name
    }

    /**
     * showProgress, showError and showTabs each leave exactly one of progress bar, pager and error
     * window visible.
     */
    override fun showProgress() {
        binding.progressbar.visibility = View.VISIBLE
        binding.tabsViewPager.visibility = View.GONE
        binding.errorWindow.root.visibility = View.GONE
    }

    /**
     * message is a string resource id, not text.
     */
    override fun showError(message: Int) {
        binding.progressbar.visibility = View.GONE
        binding.tabsViewPager.visibility = View.GONE
        binding.errorWindow.root.visibility =  View.VISIBLE
        binding.errorWindow.tvErrorMessage .setText(message)
    }

    override fun showTabs() {
        binding.progressbar.visibility = View.GONE
        binding.tabsViewPager.visibility = View.VISIBLE
        binding.errorWindow.root.visibility = View.GONE
    }

    override fun onGuestUpdated(guest: Guest) {
        presenter.onGuestUpdated(guest)
    }

    override fun onBackPressed() {
        // With unsaved changes the presenter decides what happens next, such as asking for
        // showDiscardConfirmation.
        if(resoChanged) {
            presenter.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun showDiscardConfirmation() {
        val dialog = BottomSheetDialog(this)
        val bottomSheetBinding = BottomSheetDiscardChangesBinding.inflate(layoutInflater,binding.reservationActivityRoot,false)
        // Discarding hands off to the presenter before the sheet closes, while cancel only closes
        // it.
        bottomSheetBinding.btnDiscardChanges.setOnClickListener {
            presenter.onDiscardPressed()
            dialog.dismiss()
        }
        bottomSheetBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    override fun showRemoveCreditCardDialog(reservationId: String) {
        val dialog = BottomSheetDialog(this)
        // Local to each dialog, so every new dialog needs two clicks again.
        var clicked = false
        val bottomSheetBinding = BottomSheetRemoveCreditCardBinding.inflate(layoutInflater,binding.reservationActivityRoot,false)
        // First click asks for confirmation, the second one removes the card
        bottomSheetBinding.btnRemoveCreditCard.setOnClickListener {
            if(clicked) {
                presenter.onRemoveCreditCardPressed(reservationId)
                dialog.dismiss()
                // The overlay and progress stay up until onCreditCardRemoved or
                // onCreditCardRemovalError hides them.
                showPatchingInProgress()
            } else {
                clicked = true
                bottomSheetBinding.btnRemoveCreditCard.text = getString(R.string.remove_credit_card_question)
                bottomSheetBinding.btnRemoveCreditCard.background = ContextCompat.getDrawable(this, R.drawable.bg_warning_button)
            }
        }
        bottomSheetBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(bottomSheetBinding.root)
        dialog.show()
    }

    override fun onCreditCardRemoved() {
        hidePatchingInProgress()
        // Tells the tabs, through the events view model, to drop the card data they show.
        reservationEventsViewModel.onClearCreditCardData()
        displaySnackBar("Credit card removed successfully", SnackbarType.SUCCESS)
    }

    override fun onCreditCardRemovalError() {
        hidePatchingInProgress()
        displaySnackBar("Error while trying to remove credit card", SnackbarType.ERROR)
    }

    override fun closeReservationScreen() {
        // Hides the keyboard from the focused view, if any, before the activity finishes.
        this.currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
        finish()
    }

    override fun onStateChanged(changed: Boolean) {
        // Stores the flag for back handling and mirrors it on the save icon.
        resoChanged = changed
        setSaveButtonEnabled(changed)
    }

    override fun updateReservation(reservation: Reservation) {
        reservationEventsViewModel.onReservationUpdated(reservation)
    }

    /**
     * Saves pending changes; only handled while the first tab is shown.
     */
    private fun onSaveButtonClicked(): Boolean {
        // Example: on the history tab this returns false with nothing saved; on the reservation
        // tab with no changes it returns true without saving; if the save request throws, the
        // error is logged and false is returned.
        KeyboardUtils.hideKeyboard(this, binding.reservationActivityRoot)
        return if (currentTabPosition == ReservationActivityTabsAdapter.RESERVATION_TAB_POSITION) {
            try {
                if (resoChanged) {
                    reservationEventsViewModel.onSaveButtonClicked()
                }
                true
            } catch (e: Exception) {
                Timber.e(e, "Trying to update on not visible fragment")
                false
            }
        } else {
            false
        }
    }

    override fun showSaveButton(show: Boolean) {
        binding.toolbar.menu?.findItem(R.id.save)?.isVisible = show
    }

    private fun setSaveButtonEnabled(enabled: Boolean) {
        // Only the icon changes through setMakeIcon; the item's own enabled flag is not touched.
        binding.toolbar.menu?.findItem(R.id.save)?.let { save ->
            save.setMakeIcon(if (enabled) MakeButtonStatus.ENABLED else MakeButtonStatus.DISABLED)
        }
    }

    override fun showPatchingInProgress() {
        binding.progressbar.visibility = View.VISIBLE
        binding.overlay.visibility = View.VISIBLE
        // hidePatchingInProgress does not re-enable the icon; only the next onStateChanged sets it
        // again.
        setSaveButtonEnabled(false)
    }

    override fun hidePatchingInProgress() {
        binding.progressbar.visibility = View.GONE
        binding.overlay.visibility = View.GONE
    }

    override fun showReservationPatchSuccess() {
        displaySnackBar(getString(R.string.reso_update_success), SnackbarType.SUCCESS)
    }

    override fun showReservationPatchError() {
        displaySnackBar(getString(R.string.reso_update_error), SnackbarType.ERROR)
    }

    override fun onRemoveCreditCard(reservationId: String) {
        // A tab's remove-card request goes through the presenter, which may call
        // showRemoveCreditCardDialog back.
        presenter.onShowRemoveCreditCardDialog(reservationId)
    }

    override fun displaySnackBar(message: String, type: SnackbarType) {
        // Every snackbar here is long and anchored on the activity root.
        ReservationSnackbar.make(binding.reservationActivityRoot, type, message , Snackbar.LENGTH_LONG).show()
    }
}


/**
 * Holds the same key string that the class passes as a literal to putExtra and getStringExtra.
 */
private const val EXTRA_RESERVATION_ID: String = "EXTRA_RESERVATION_ID"
