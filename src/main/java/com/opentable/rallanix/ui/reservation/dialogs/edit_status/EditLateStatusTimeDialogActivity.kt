/*
 * Shows a list of late-arrival times after a reservation's scheduled time and returns the chosen
 * minute offset as the activity result. onCreate reads the scheduled time and current late minutes
 * from the launching intent and passes them to the presenter through initWith. The presenter's
 * start time is lateinit, so initWith has to run before the presenter builds the rows and pushes
 * them back through showTimeOptions and then setSelectedTime. A tap on a row goes through
 * presenter.selectTime to selectTimeAndClose, which stores the minutes in the result intent and
 * finishes.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.opentable.rallanix.R
import com.opentable.rallanix.databinding.LateTimeRowLayoutBinding
import com.opentable.rallanix.databinding.LateTimeSelectionBinding
import com.opentable.rallanix.ui.MVPBase.MVPActivity
import com.opentable.rallanix.utils.DateTimeUtils

import org.threeten.bp.LocalTime

/**
 * Written by the caller that opens this screen and read in onCreate.
 */
const val INTENT_SCHEDULED_TIME_DATA = "scheduled_time_intent_key"
/**
 * Serves as the key both for the incoming current late minutes and for the minutes returned in the
 * result.
 */
const val INTENT_LATE_TIME_DATA = "late_time_intent_key"

class EditLateStatusTimeDialogActivity :
    MVPActivity<EditLateStatusTimeDialogPresenter>(),
    EditLateStatusTimeDialogView {

    private lateinit var binding: LateTimeSelectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        component.inject(this)
        binding = LateTimeSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()

        // A missing extra makes this non-null cast throw, so callers must always supply the
        // scheduled time.
        val scheduledTime = intent.getSerializableExtra(INTENT_SCHEDULED_TIME_DATA) as LocalTime
        // An absent extra gives -1, the same "no selection" value the presenter uses, and no row
        // has -1 so nothing is highlighted.
        val lateTimeMinutes = intent.getIntExtra(INTENT_LATE_TIME_DATA, -1)

        presenter.initWith(scheduledTime, lateTimeMinutes)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { close() }
    }

    /**
     * The time is the row's minutesDiff, for example 15, not a clock time.
     */
    override fun selectTimeAndClose(time: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra(INTENT_LATE_TIME_DATA, time)
        setResult(RESULT_OK, returnIntent)
        close()
    }

    private fun close() {
        finish()
    }

    /**
     * This is only assigned in showTimeOptions, so setSelectedTime must come after it or the
     * lateinit access throws.
     */
    private lateinit var adapter: LateTimeSelectionAdapter

    override fun showTimeOptions(timeOptions: List<LateStatusTimeRowViewModel>) {
        adapter = LateTimeSelectionAdapter(timeOptions)
        binding.runningLateIncrementList.layoutManager = LinearLayoutManager(this)
        binding.runningLateIncrementList.adapter = adapter
    }

    override fun setSelectedTime(timeDiff: Int?) = adapter.setSelectedTime(timeDiff)

    private inner class LateTimeSelectionAdapter(val statusList: List<LateStatusTimeRowViewModel>) : RecyclerView.Adapter<ReservationStateViewHolder>() {
        override fun getItemCount() = statusList.size
        private var selectedTimeDiff: Int? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReservationStateViewHolder {
            val binding = LateTimeRowLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReservationStateViewHolder(binding)
        }

        // A row is highlighted only when a selection exists and equals that row's minutesDiff; a
        // selection of -1 or 7 matches none of the 5-minute steps.
        override fun onBindViewHolder(holder: ReservationStateViewHolder, position: Int) =
            holder.bind(statusList[position], selectedTimeDiff != null && statusList[position].minutesDiff == selectedTimeDiff)

        fun setSelectedTime(newSelectedTimeDiff: Int?) {
            selectedTimeDiff = newSelectedTimeDiff
            // Rebinding every row also clears the highlight on the previously selected row.
            notifyDataSetChanged() // Assume everything changed
        }
    }

    private inner class ReservationStateViewHolder(private val binding: LateTimeRowLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: LateStatusTimeRowViewModel, selected: Boolean) {
            // The listener is reattached on each bind because recycled holders move between rows.
            binding.stateRowCoreLayout.setOnClickListener { presenter.selectTime(viewModel.minutesDiff) }

            binding.lateTimeText.text = DateTimeUtils.format12HrTime(viewModel.time)
            // The string resource is formatted with the offset, so a row for 10 minutes shows 10
            // in that text.
            binding.lateTimeMinutes.text = getString(R.string.minutes_late_selection).format(viewModel.minutesDiff)

            // Both branches set a color because a recycled view would otherwise keep the previous
            // row's background.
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
}
