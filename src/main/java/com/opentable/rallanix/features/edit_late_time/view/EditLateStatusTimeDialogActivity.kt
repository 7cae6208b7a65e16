/*
 * Shows a list of late-arrival times, each an offset from the scheduled time at the venue.
 * onCreate reads the scheduled time and the chosen late minutes from the launching intent. It then
 * builds the slots from the view model's step settings, stores them in the view model's state, and
 * passes each state it observes to the adapter. The scheduled-time extra is required, because it
 * is cast to a non-null LocalTime.
 */
package com.opentable.rallanix.features.edit_late_time.view

import formatting.Navigator
import latetimebinding.ActivityEditLateStatusTimeDialogBinding
import latetimelist.LateTimeAdapter
import latetimelist.TimeSlot
import latetimestate.TimeSlotsState

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.core.view.accessibility.f_2
import androidx.recyclerview.widget.LinearLayoutManager

import com.opentable.rallanix.features.edit_late_time.EditLateStatusTimeViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalTime

import javax.inject.Inject

@AndroidEntryPoint
class EditLateStatusTimeDialogActivity : Hilt_EditLateStatusTimeDialogActivity<ActivityEditLateStatusTimeDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityEditLateStatusTimeDialogBinding =
        ActivityEditLateStatusTimeDialogBinding.inflate(layoutInflater)

    @Inject
    lateinit var dateFormatter: Navigator

    private lateinit var adapter: LateTimeAdapter

    private val viewModel: EditLateStatusTimeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val scheduledTimeAtVenue = intent.getSerializableExtra(SCHEDULED_TIME_INTENT_KEY) as LocalTime
        // Falls back to NO_POSITION (-1) when no late time was passed; the value goes to the
        // adapter unchanged with every state.
        val selectedLateTimeInMinutes = intent.getIntExtra(LATE_TIME_INTENT_KEY, NO_POSITION)

        adapter = LateTimeAdapter(dateFormatter, f_2(this))
        binding.runningLateIncrementList.layoutManager = LinearLayoutManager(this)
        binding.runningLateIncrementList.adapter = adapter

        // With steps 1..12 of 5 minutes, a 19:00 booking yields twelve slots, from 19:05 (5
        // minutes) to 20:00 (60 minutes).
        viewModel.timeSlots.setValue(
            TimeSlotsState(
                (viewModel.firstStep..viewModel.lastStep).map { step ->
                    val stepInMinutes = step * viewModel.stepMinutes
                    TimeSlot(scheduledTimeAtVenue.plusMinutes(stepInMinutes.toLong()), stepInMinutes)
                }
            )
        )
        viewModel.timeSlots.observe(this) { state ->
            adapter.submit(state, selectedLateTimeInMinutes)
        }
    }

    /**
     * Up navigation goes through the back dispatcher so it acts like a back press; returning true
     * marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        private const val SCHEDULED_TIME_INTENT_KEY = "scheduled_time_intent_key"
        private const val LATE_TIME_INTENT_KEY = "late_time_intent_key"
        private const val NO_POSITION = -1
    }
}
