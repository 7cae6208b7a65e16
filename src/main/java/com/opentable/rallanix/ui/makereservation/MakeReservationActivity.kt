/*
 * Hosts the make-reservation flow: a pager with swiping turned off, whose pages come from
 * MakeReservationViewPagerAdapter, next to a toolbar fragment, with MakeReservationPresenter
 * driving it through the MakeReservationView callbacks. onCreate injects dependencies, inflates
 * the layout, finds the views, configures the pager, creates the adapter and attaches it, and
 * setViewPagerAdapter depends on both earlier steps. Selecting a tab moves the pager and reports a
 * screen name to the presenter for tracking. Saving shows an overlay and a progress bar. Closing
 * sets an activity result that can carry a "prepaid" marker recorded earlier through
 * setCreditCardError.
 */
package com.opentable.rallanix.ui.makereservation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.opentable.rallanix.R
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.customsnackbar.ReservationSnackbar
import com.opentable.rallanix.ui.customsnackbar.SnackbarType
import com.opentable.rallanix.ui.makereservation.adapters.MakeReservationViewPagerAdapter
import com.opentable.rallanix.ui.makereservation.toolbar.MakeReservationToolbarFragment
import com.opentable.rallanix.ui.makereservation.toolbar.interfaces.MakeReservationParentBehavior
import com.opentable.rallanix.utils.KeyboardUtils
import com.opentable.rallanix.widget.DisableableViewPager

import javax.inject.Inject

class MakeReservationActivity : MVPActivity<MakeReservationPresenter>(), MakeReservationView, MakeReservationParentBehavior {

    @Inject
    lateinit var restaurantConfigurationStore: RestaurantConfigurationStore

    /**
     * These views are nullable because they are looked up in initView, and every use is null-safe,
     * so a view that is not found is silently skipped.
     */
    private var disableViewPager: DisableableViewPager? = null
    private var progressBar: ProgressBar? = null
    /**
     * Assigned in buildViewPagerAdapter during onCreate; calling enablePayment before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var makeReservationViewPagerAdapter: MakeReservationViewPagerAdapter
    private var toolbarFragment: Fragment? = null
    private var overlay: FrameLayout? = null
    /**
     * Holds the screen name last sent for tracking and is also passed to onDiscardPressed. It
     * stays "Unknown" until a tab selection passes the fragment-count check.
     */
    private var currentScreen = "Unknown"

    /**
     * Written only by setCreditCardError. Only the exact value "prepaid" is passed on in the
     * success result.
     */
    private var creditCardError: String? = null

    companion object {
        const val MAKE_RESERVATION_REQUEST = 101
        /**
         * Only builds the Intent; the caller is responsible for launching it.
         */
        fun start(context: Context): Intent {
            return Intent(context, MakeReservationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view setup so that the lateinit store is already assigned.
        component.inject(this)
        setContentView(R.layout.activity_make_reservation)
        initView()
        setUpViewPager()
        buildViewPagerAdapter()
        setViewPagerAdapter()
    }

    private fun initView() {
        disableViewPager = findViewById(R.id.main_content_container)
        progressBar = findViewById(R.id.progressbar)
        overlay = findViewById(R.id.overlay)
        toolbarFragment = supportFragmentManager.findFragmentById(R.id.toolbar_fragment)
    }

    private fun setUpViewPager() {
        // With swiping disabled, pages change only through openTab or
        // onMakeReservationTabSelected.
        disableViewPager?.pagingEnabled = false
        disableViewPager?.offscreenPageLimit = 4
    }

    private fun buildViewPagerAdapter() {
        makeReservationViewPagerAdapter = MakeReservationViewPagerAdapter(supportFragmentManager)
    }

    private fun setViewPagerAdapter() {
        disableViewPager?.adapter = makeReservationViewPagerAdapter
    }

    /**
     * The safe cast skips syncing the toolbar's selection when the toolbar fragment is not a
     * MakeReservationToolbarFragment.
     */
    override fun openTab(tabPosition: Int) {
        onMakeReservationTabSelected(tabPosition)
        (toolbarFragment as? MakeReservationToolbarFragment)?.setSelection(tabPosition)
    }

    override fun closeReservationScreen() {
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
        finish()
    }

    /**
     * The keyboard is hidden before finish. On success the result is RESULT_OK, with an
     * "ErrorData" extra only when creditCardError equals "prepaid". Otherwise the result is
     * RESULT_CANCELED with no data.
     */
    override fun closeReservationScreen(success: Boolean) {
        currentFocus?.let { KeyboardUtils.hideKeyboard(this, it) }
        if (success) {
            val intent = Intent()
            if (creditCardError?.equals("prepaid") == true) {
                intent.putExtra("ErrorData", "prepaid")
            }
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onBackPressed() {
        // Back-stack entries are popped first, and the presenter handles back only when the stack
        // is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            presenter.onBackPressed()
        }
    }

    override fun onMakeReservationTabSelected(position: Int) {
        disableViewPager?.currentItem = position
        // Tracking happens only when position + 1 is less than the number of attached fragments.
        // For example, with 3 fragments, positions 0 and 1 are tracked but position 2 is not.
        if (position + 1 < supportFragmentManager.fragments.size) {
            currentScreen =
                    when (position) {
                        MakeReservationView.TAB_DATE -> "Calendar"
                        MakeReservationView.TAB_PARTY_SIZE -> "Party Size"
                        MakeReservationView.TAB_TIME -> "Time"
                        MakeReservationView.TAB_GUEST -> "Guest"
                        MakeReservationView.TAB_PAYMENT -> "Payment"
                        else -> "Unknown"
                    }
            presenter.trackMakeReservationTabs(currentScreen)
        }
    }

    override fun showError() {
        val errorMessage = getString(R.string.reso_update_error)
        displaySnackBar(errorMessage, SnackbarType.ERROR)
    }

    override fun showDiscardConfirmation() {
        // Does nothing if the pager is missing, since the pager is the inflation parent. Discard
        // reports the current screen to the presenter before dismissing, while Cancel only
        // dismisses.
        disableViewPager?.let { viewPager ->
            val bottomSheetDialog = BottomSheetDialog(this)
            val bottomSheetView = layoutInflater.inflate(R.layout.discard_bottom_sheet, viewPager, false)
            val discardButton = bottomSheetView.findViewById<Button>(R.id.btn_discard)
            val cancelButton = bottomSheetView.findViewById<Button>(R.id.btn_cancel)

            discardButton.setOnClickListener {
                presenter.onDiscardPressed(currentScreen)
                bottomSheetDialog.dismiss()
            }
            cancelButton.setOnClickListener { bottomSheetDialog.dismiss() }
            bottomSheetDialog.setContentView(bottomSheetView)
            bottomSheetDialog.show()
        }
    }

    override fun enablePayment(enable: Boolean) {
        makeReservationViewPagerAdapter.isPaymentEnable(enable)
    }

    override fun showSaveInProgress() {
        // The overlay is shown together with the progress bar, and hideSaveInProgress hides both.
        overlay?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    override fun hideSaveInProgress() {
        overlay?.visibility = View.GONE
        progressBar?.visibility = View.GONE
    }

    private fun displaySnackBar(message: String, type: SnackbarType) {
        // Anchored to the pager, so nothing is shown if the pager is missing. LENGTH_INDEFINITE
        // keeps the snackbar up until it is dismissed.
        disableViewPager?.let {
            ReservationSnackbar.make(
                    it,
                    type,
                    message,
                    BaseTransientBottomBar.LENGTH_INDEFINITE
            ).show()
        }
    }

    /**
     * Only stores the value; closeReservationScreen(success) reads it later.
     */
    override fun setCreditCardError(error: String) {
        this.creditCardError = error
    }
}
