/*
 * Builds the late-time options from the scheduled start time, replays the stored selection to the
 * view, and relays row taps back to the view as the result.
 */
package com.opentable.rallanix.ui.reservation.dialogs.edit_status

import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations

import org.threeten.bp.LocalTime

class EditLateStatusTimeDialogPresenter(rxDefaultTransformations: RxDefaultTransformations) : Presenter<EditLateStatusTimeDialogActivity>(rxDefaultTransformations) {

    /**
     * A value of -1 matches no option, so no row starts selected.
     */
    private var lateTimeMinutes = -1 // Default to no selection
    private lateinit var startTime: LocalTime

    override fun onViewAttached(view: EditLateStatusTimeDialogActivity) {
        super.onViewAttached(view)
        // Twelve options in 5 minute steps after the start time
        val timeOptions = (1..12)
            .map { i -> i * 5 }
            .map { minutesDiff -> LateStatusTimeRowViewModel(startTime.plusMinutes((minutesDiff).toLong()), minutesDiff) }
        // For a 19:00 start the rows run 19:05 to 20:00 with offsets 5 to 60, and LocalTime wraps
        // past midnight, so 23:50 gives 00:05 for the 15-minute row.
        view.showTimeOptions(timeOptions)
        // This comes after showTimeOptions because the activity's adapter only exists once the
        // options are shown.
        view.setSelectedTime(lateTimeMinutes)
    }

    fun initWith(startTime: LocalTime, lateTimeMinutes: Int) {
        this.startTime = startTime
        this.lateTimeMinutes = lateTimeMinutes
    }

    fun selectTime(time: Int) {
        // When no view is attached, the tap is dropped.
        view?.selectTimeAndClose(time)
    }
}
