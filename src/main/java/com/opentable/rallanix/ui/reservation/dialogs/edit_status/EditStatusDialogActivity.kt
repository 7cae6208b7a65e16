/*
 * Lists reservation states for the user to pick one, then returns the state, optional late minutes
 * and optional staff as the activity result. The presenter drives the screen: it gets the
 * staff-selection flag in onCreate, pushes rows through showStates and setSelectedState, and calls
 * back to open the late-time screen or the staff picker. Late minutes come back through
 * onActivityResult with the request code used to launch that screen, and a picked staff member
 * comes back through the StaffListFragmentListener callback. Both are handed to the presenter
 * before selectStateAndClose writes the result.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.Staff
import com.opentable.rallanix.databinding.ActivityEditReservationStatusDialogBinding
import com.opentable.rallanix.databinding.ReservationStateRowLayoutBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.ui.makereservation.staff.StaffListFragment
import com.opentable.rallanix.utils.showDialog

import org.threeten.bp.LocalTime

class EditStatusDialogActivity :
    MVPActivity<EditStatusDialogPresenter>(),
    EditStatusDialogView,
    StaffListFragment.StaffListFragmentListener {

    private lateinit var binding: ActivityEditReservationStatusDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)
        binding = ActivityEditReservationStatusDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // This literal equals EXTRA_KEY_HAS_STAFF_SELECTION written by startIntent, and the value
        // is false when the extra is absent.
        val hasStaffSelection = intent.getBooleanExtra("EXTRA_KEY_HAS_STAFF_SELECTION", false)
        presenter.initWith(hasStaffSelection)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { close() }
    }

    override fun selectStateAndClose(
        state: ReservationState,
        lateTimeMinutes: Int?,
        selectedStaff: Staff?,
    ) {
        val returnIntent = Intent()
        // Only the enum name is sent, so the receiver has to turn it back into a ReservationState
        // by name; the key equals INTENT_STATUS_DATA.
        returnIntent.putExtra("status_data_intent_key", state.name)
        // A null late value is sent as 0, so receivers can't tell "not late" from "no late time
        // given".
        returnIntent.putExtra("late_data_intent_key", lateTimeMinutes ?: 0)
        returnIntent.putExtra("EXTRA_KEY_SELECTED_STAFF", selectedStaff)
        setResult(RESULT_OK, returnIntent)

        close()
    }

    override fun showStaffSelector() {
        // The tag equals TAG_STAFF_LIST_FRAGMENT, and the lambda builds a new StaffListFragment.
        supportFragmentManager.showDialog("TAG_STAFF_LIST_FRAGMENT_FOR_EDIT_STATUS") {
            StaffListFragment.newInstance()
        }
    }

    /**
     * Called by the StaffListFragment dialog once a staff member is chosen.
     */
    override fun onStaffSelected(staff: Staff) {
        presenter.onStaffSelected(staff)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // This code is the one openLateTimeSelection launches with; other codes go to the base
            // class.
            REQUEST_CODE_EDIT_LATE_TIME -> onLateTimeSelectionResult(resultCode, data)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onLateTimeSelectionResult(resultCode: Int, data: Intent?) {
        // A cancelled late-time screen, including one left via its toolbar back button, leaves the
        // presenter unchanged.
        if (resultCode == RESULT_OK) {
            // Missing data or extras give 0, and Bundle.getInt also returns 0 when the key is
            // absent.
            val lateTimeMinutes = data?.extras?.getInt(INTENT_LATE_TIME_DATA) ?: 0
            presenter.onLateTimeSelected(lateTimeMinutes)
        }
    }

    private fun close() {
        finish()
    }

    override fun openLateTimeSelection(time: LocalTime, lateTimeMinutes: Int) {
        val intent = Intent(this, EditLateStatusTimeDialogActivity::class.java)
        // LocalTime goes in as a Serializable extra, which the late-time screen reads back with
        // getSerializableExtra.
        intent.putExtra(INTENT_SCHEDULED_TIME_DATA, time)
        intent.putExtra(INTENT_LATE_TIME_DATA, lateTimeMinutes)
        startActivityForResult(intent, REQUEST_CODE_EDIT_LATE_TIME)
    }

    /**
     * Assigned only in showStates, so setSelectedState before it throws on the lateinit access.
     */
    private lateinit var adapter: StatusListAdapter

    override fun showStates(states: List<StatusRowViewModel>) {
        adapter = StatusListAdapter(states)
        binding.statusListRV.layoutManager = LinearLayoutManager(this)
        binding.statusListRV.adapter = adapter
    }

    override fun setSelectedState(selectedState: ReservationState?) = adapter.setSelectedState(selectedState)

    private inner class StatusListAdapter(val statusList: List<StatusRowViewModel>) : RecyclerView.Adapter<ReservationStateViewHolder>() {
        override fun getItemCount() = statusList.size
        private var selectedState: ReservationState? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationStateViewHolder {
            val binding = ReservationStateRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReservationStateViewHolder(binding)
        }

        // Selection is found by equality between the stored state and each row's state.
        override fun onBindViewHolder(holder: ReservationStateViewHolder, position: Int) =
            holder.bind(statusList[position], selectedState == statusList[position].state)

        fun setSelectedState(newSelectedState: ReservationState?) {
            selectedState = newSelectedState
            notifyDataSetChanged() // Assume everything changed
        }
    }

    private inner class ReservationStateViewHolder(private val binding: ReservationStateRowLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: StatusRowViewModel, selected: Boolean) {
            // The row passes both its reservation and its state, so the presenter gets the full
            // context for the tap.
            binding.stateRowCoreLayout.setOnClickListener { presenter.selectState(viewModel.reservation, viewModel.state) }
            // A missing icon uses INVISIBLE to keep its space, so text stays aligned across rows.
            viewModel.icon?.let {
                binding.stateRowIcon.visibility = View.VISIBLE
                binding.stateRowIcon.setImageResource(it)
            } ?: run {
                binding.stateRowIcon.visibility = View.INVISIBLE
            }

            binding.reservationStateRowText.setText(viewModel.text)
            // The late area is a separate tap target from the rest of the row and opens the
            // late-time flow, not a state selection.
            binding.stateRowLateLayout.setOnClickListener { presenter.onLateClick(viewModel.reservation) }
            // GONE removes the late area's space entirely on rows that don't offer it.
            binding.stateRowLateLayout.visibility = if (viewModel.showLateView) View.VISIBLE else View.GONE

            // Both branches set a color so recycled rows don't keep a stale highlight.
            if (selected) {
                binding.stateRowCoreLayout.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.link_color_selector)
                )
            } else {
                binding.stateRowCoreLayout.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.white)
                )
            }
        }
    }

    companion object {
        /**
         * Building the intent here keeps the extra key in step with the one read in onCreate.
         */
        fun startIntent(context: Context, hasStaffSelection: Boolean): Intent =
            Intent(context, EditStatusDialogActivity::class.java).apply {
                putExtra("EXTRA_KEY_HAS_STAFF_SELECTION", hasStaffSelection)
            }
    }
}


/**
 * This equals the literal key used for late minutes in selectStateAndClose.
 */
const val INTENT_LATE_DATA = "late_data_intent_key"
/**
 * This equals the literal key used for the state name in selectStateAndClose.
 */
const val INTENT_STATUS_DATA = "status_data_intent_key"
const val EXTRA_KEY_HAS_STAFF_SELECTION = "EXTRA_KEY_HAS_STAFF_SELECTION"

/**
 * Matches the request code checked in onActivityResult.
 */
private const val REQUEST_CODE_EDIT_LATE_TIME = 101
/**
 * This equals the literal tag passed to showDialog in showStaffSelector.
 */
private const val TAG_STAFF_LIST_FRAGMENT = "TAG_STAFF_LIST_FRAGMENT_FOR_EDIT_STATUS"
