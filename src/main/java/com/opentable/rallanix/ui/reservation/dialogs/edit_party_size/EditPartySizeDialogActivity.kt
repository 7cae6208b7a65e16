/*
 * Lets the user change a reservation's party size in a dialog-styled screen and returns the choice
 * to the caller as an activity result. onCreate reads the reservation and a staff-selection flag
 * from the launch intent and hands them to the presenter. The presenter then drives the screen
 * through the view callbacks that switch between loading, data and error states. Selections from
 * the party size fragment and the staff list dialog go back to the presenter. The presenter ends
 * the flow by calling closeWithResult, which packs the extras under the keys declared at the
 * bottom.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_party_size

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.databinding.ActivityEditReservationPartySizeDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment
import com.opentable.rallanix.utils.showDialog
import com.opentable.rallanix.widget.reservation_party_size.ReservationPartySizeFragment
import com.opentable.rallanix.widget.reservation_party_size.models.ReservationPartySizeModel

import org.threeten.bp.Duration

import timber.log.Timber

class EditPartySizeDialogActivity : MVPActivity<EditPartySizeDialogPresenter>(),
    EditPartySizeDialogView,
    StaffListFragment.StaffListFragmentListener,
    ReservationPartySizeFragment.ReservationPartySizeFragmentListener {

    private lateinit var binding: ActivityEditReservationPartySizeDialogBinding

    /**
     * A fresh fragment is built on every creation, but after recreation it is replaced by the
     * restored instance so later init calls reach the fragment actually on screen.
     */
    private var reservationPartySizeFragment: ReservationPartySizeFragment = ReservationPartySizeFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        binding = ActivityEditReservationPartySizeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar()

        val reservation = intent.getParcelableExtra<Reservation>(EXTRA_KEY_RESERVATION)
        val hasStaffSelection = intent.getBooleanExtra(EXTRA_KEY_HAS_STAFF_SELECTION, false)

        // Returning early keeps the presenter from being initialised without a reservation, and
        // the caller receives RESULT_CANCELED.
        if(reservation == null) {
            Timber.e("Unable to edit party size: Null Reservation passed to onCreate.")
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        presenter.init(
            reservation = reservation,
            hasStaffSelection = hasStaffSelection
        )

        // The fragment is added only on first launch. After recreation the fragment manager
        // restores the fragment it already holds, and that one is shown the data.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, reservationPartySizeFragment)
                .commit()
        } else {
            // The cast assumes the container still holds the party size fragment added on first
            // launch.
            reservationPartySizeFragment = supportFragmentManager.findFragmentById(R.id.container) as ReservationPartySizeFragment
        }
    }
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        setTitle(R.string.change_reservation_party_size_title)
        // Closing from the toolbar sets no result, so the caller sees the default RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun displayLoading() {
        visibilityToggle(binding.progressbar)
    }

    override fun showPartySizeData(partySizeModel: ReservationPartySizeModel) {
        visibilityToggle(binding.container)
        reservationPartySizeFragment.init(partySizeModel)
    }

    override fun onPartySizeSelected(partySize: Int, tableType: String, turnTime: Duration?) {
        presenter.onPartySizeSelected(partySize, tableType, turnTime)
    }

    override fun closeWithResult(
        partySize: Int,
        tableType: String,
        turnTime: Duration?,
        selectedStaff: Staff?
    ) {
        val intent = Intent().apply {
            putExtra(INTENT_KEY_PARTY_SIZE, partySize)
            putExtra(INTENT_KEY_TABLE_TYPE, tableType)
            // Callers must read the staff under this literal key, and the value may be null when
            // no staff was chosen.
            putExtra("EXTRA_KEY_SELECTED_STAFF", selectedStaff)
            // Turn time is added only when present, so callers must treat a missing key as no turn
            // time; toMinutes truncates, e.g. 1h30m gives 90 and 90 seconds gives 1.
            turnTime?.let {
                putExtra(INTENT_KEY_TURN_TIME, it.toMinutes().toInt())
            }
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showStaffSelector() {
        // The tag is private to this screen, and the lambda supplies a new StaffListFragment when
        // showDialog needs one.
        supportFragmentManager.showDialog(TAG_STAFF_LIST_FRAGMENT) { StaffListFragment.newInstance() }
    }

    override fun onStaffSelected(staff: Staff) {
        presenter.onStaffSelected(staff)
    }


    override fun displayNetworkError() {
        visibilityToggle(binding.errorInclude.errorMessage)
    }

    /**
     * The views are compared by reference, so exactly one of the three is visible; displayLoading
     * shows the progress bar and hides the container and the error message.
     */
    private fun visibilityToggle(show: View) {
        binding.container.visibility = if (binding.container == show) View.VISIBLE else View.GONE
        binding.progressbar.visibility = if (binding.progressbar == show) View.VISIBLE else View.GONE
        binding.errorInclude.errorMessage.visibility = if (binding.errorInclude.errorMessage == show) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Writes the same two extras that onCreate reads, so callers should launch this screen
         * through this builder.
         */
        fun startIntent(
            context: Context,
            reservation: Reservation,
            hasStaffSelection: Boolean,
        ): Intent = Intent(context, EditPartySizeDialogActivity::class.java).apply {
            putExtra(EXTRA_KEY_RESERVATION, reservation)
            putExtra(EXTRA_KEY_HAS_STAFF_SELECTION, hasStaffSelection)
        }
    }
}

/**
 * These result keys are public so the launching screen can read the extras set in closeWithResult.
 */
const val INTENT_KEY_PARTY_SIZE = "INTENT_KEY_PARTY_SIZE"
const val INTENT_KEY_TABLE_TYPE = "INTENT_KEY_TABLE_TYPE"
const val INTENT_KEY_TURN_TIME = "INTENT_KEY_TURN_TIME"
const val EXTRA_KEY_RESERVATION = "EXTRA_KEY_RESERVATION"
const val EXTRA_KEY_HAS_STAFF_SELECTION = "EXTRA_KEY_HAS_STAFF_SELECTION"


private const val TAG_STAFF_LIST_FRAGMENT = "TAG_STAFF_LIST_FRAGMENT_FOR_EDIT_PARTY_SIZE"
