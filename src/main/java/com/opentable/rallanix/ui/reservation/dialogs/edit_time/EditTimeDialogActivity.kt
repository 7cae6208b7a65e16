/*
 * Hosts the dialog-style screen for changing a reservation's date and time. The caller builds the
 * launch intent with startIntent. onCreate reads the reservation back, hands it to
 * EditTimeDialogPresenter, then adds the time selector fragment and the toolbar. The presenter
 * drives the screen through the EditTimeDialogView methods: showing the calendar, the time list,
 * loading, no-shift or network-error states, or a staff picker. Date, time and staff picks flow
 * back to the presenter. A chosen time ends the activity with RESULT_OK, carrying the item and
 * staff in the result intent.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_time

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.databinding.ActivityEditReservationTimeDialogBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment
import com.opentable.rallanix.ui.reservation.details.calendar.ReservationCalendarFragment
import com.opentable.rallanix.utils.showDialog
import com.opentable.rallanix.widget.reservation_time.ReservationTimeSelectorFragment
import com.opentable.rallanix.widget.reservation_time.models.ReservationTimeModel

import org.threeten.bp.LocalDate

import timber.log.Timber

/**
 * The same key carries the incoming Reservation and, on return, the selected ScheduleSectionItem.
 */
internal const val INTENT_KEY_RESERVATION = "intentKeyReservation"
/**
 * Read with a default of false, so an intent without this extra behaves as having no staff
 * selection.
 */
internal const val EXTRA_KEY_HAS_STAFF_SELECTION = "EXTRA_KEY_HAS_STAFF_SELECTION"
private const val TAG_STAFF_LIST_FRAGMENT = "TAG_STAFF_LIST_FRAGMENT_FOR_EDIT_TIME"

class EditTimeDialogActivity : MVPActivity<EditTimeDialogPresenter>(), EditTimeDialogView, ReservationCalendarFragment.OnSelectedDateChangeListener, StaffListFragment.StaffListFragmentListener {

    companion object {
        /**
         * Builds the launch intent with both extras that onCreate reads back.
         */
        fun startIntent(context: Context, reservation: Reservation, hasStaffSelection: Boolean): Intent {
            val intent = Intent(context, EditTimeDialogActivity::class.java)

            intent.putExtra(INTENT_KEY_RESERVATION, reservation)
            intent.putExtra(EXTRA_KEY_HAS_STAFF_SELECTION, hasStaffSelection)
            return intent
        }
    }

    private lateinit var binding: ActivityEditReservationTimeDialogBinding
    private var reservationDateSelectorFragment: ReservationCalendarFragment? = null
    private var reservationTimeSelectorFragment: ReservationTimeSelectorFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)

        binding = ActivityEditReservationTimeDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val reservation = intent.getParcelableExtra<Reservation>(INTENT_KEY_RESERVATION)
        val hasStaffSelection = intent.getBooleanExtra(EXTRA_KEY_HAS_STAFF_SELECTION, false)

        // A missing reservation ends the activity at once with RESULT_CANCELED and skips presenter
        // and view setup.
        reservation?.let {
            presenter.init(it, hasStaffSelection)
            initTimeSelector()
            initToolbar()
        } ?: run {
            Timber.e("Unable to edit time: Null Reservation passed to onCreate.")
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun initDateSelector(selectedDate: LocalDate) {
        // Only the first call adds the calendar fragment. Later calls keep the existing one with
        // its original date.
        if (reservationDateSelectorFragment == null) {
            reservationDateSelectorFragment = ReservationCalendarFragment.newInstance(selectedDate)
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.date_selector_fragment_layout, reservationDateSelectorFragment!!)
                    .commit()
        }
    }

    private fun initTimeSelector() {
        binding.errorInclude.tvErrorMessage.setText(R.string.errMessage_network_error)

        // Retry is delegated to the presenter. The button belongs to the error view that
        // displayNetworkError reveals.
        binding.errorInclude.btnNetworkerrorTryAgain.setOnClickListener {
            presenter.onNetworkErrorRetry()
        }

        // The guard keeps repeated calls from replacing an already added time selector.
        if (reservationTimeSelectorFragment == null) {
            reservationTimeSelectorFragment = ReservationTimeSelectorFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.items_fragment_layout, reservationTimeSelectorFragment!!)
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        setTitle(R.string.change_reservation_date_time_title)
        // The navigation icon finishes without setting a result, so the caller gets Android's
        // default RESULT_CANCELED.
        binding.toolbar.setNavigationOnClickListener {
            close()
        }
    }

    override fun displaySelectedDate(selectedDate: LocalDate) {
        initDateSelector(selectedDate)
    }

    override fun closeWithSelectedItem(item: ScheduleSectionItem, selectedStaff: Staff?) {
        val data = Intent()
        data.putExtra(INTENT_KEY_RESERVATION, item)
        data.putExtra("EXTRA_KEY_SELECTED_STAFF", selectedStaff)
        // RESULT_OK plus this data tells the launching screen a time was chosen. The staff extra
        // may be null.
        setResult(RESULT_OK, data)
        close()
    }

    private fun close() {
        finish()
    }

    override fun showTimeSelection(viewModel: ReservationTimeModel) {
        // Only the schedule item from the selector callback is forwarded, and the other two
        // arguments are ignored. If the fragment is null, no callback is registered, yet the list
        // container is still shown.
        reservationTimeSelectorFragment?.init(viewModel) { scheduleSectionItem, _, _ ->
            presenter.setSelectedTime(scheduleSectionItem)
        }
        visibilityToggle(binding.itemsFragmentLayout)
    }

    override fun displayNoShifts() {
        visibilityToggle(binding.txtNoShiftsToday)
    }

    override fun displayLoading() {
        visibilityToggle(binding.progressbar)
    }

    override fun displayNetworkError() {
        visibilityToggle(binding.errorInclude.errorMessage)
    }

    /**
     * Makes exactly the passed view visible among the four state views and sets the other three to
     * GONE, so the states never overlap. Passing any other view hides all four.
     */
    private fun visibilityToggle(show: View) {
        binding.itemsFragmentLayout.visibility = if (binding.itemsFragmentLayout == show) View.VISIBLE else View.GONE
        binding.progressbar.visibility = if (binding.progressbar == show) View.VISIBLE else View.GONE
        binding.errorInclude.errorMessage.visibility = if (binding.errorInclude.errorMessage == show) View.VISIBLE else View.GONE
        binding.txtNoShiftsToday.visibility = if (binding.txtNoShiftsToday == show) View.VISIBLE else View.GONE
    }

    override fun onSelectedDateChange(newDate: LocalDate) {
        presenter.onSelectedDateChange(newDate)
    }

    override fun showStaffSelector() {
        // Opens the staff list as a dialog. A pick comes back through onStaffSelected.
        supportFragmentManager.showDialog(TAG_STAFF_LIST_FRAGMENT) { StaffListFragment.newInstance() }
    }

    override fun onStaffSelected(staff: Staff) {
        presenter.onStaffSelected(staff)
    }
}
