package com.opentable.rallanix.features.edit_late_time

import base.BaseViewModel
import latetimestate.TimeSlotsState
import livedata.MutableState

class EditLateStatusTimeViewModel : BaseViewModel() {
    val timeSlots = MutableState<TimeSlotsState>()

    // Offered late times run from firstStep to lastStep, each step being stepMinutes long
    val firstStep = 1
    /**
     * Twelve slots, 5 to 60 minutes after the scheduled time.
     */
    val lastStep = 12
    val stepMinutes = 5
}
