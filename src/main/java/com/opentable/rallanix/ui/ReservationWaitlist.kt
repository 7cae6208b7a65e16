package com.opentable.rallanix.ui

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.utils.ResourceHelper
import org.threeten.bp.Duration

object ReservationWaitlist {

    /**
     * abs() makes an overdue quote read like an upcoming one: 10 minutes before or after the
     * quoted time both format as 10 minutes.
     */
    fun Reservation.formattedCountdownTime(resourceHelper: ResourceHelper): String =
        (durationUntilQuotedTime().abs()).formatHoursMinutes(resourceHelper)

    /**
     * Negative once restaurant.now() passes quotedSeatTime.
     */
    fun Reservation.durationUntilQuotedTime(): Duration = Duration.between(restaurant.now(), quotedSeatTime)

    /**
     * Seconds are dropped. 90 minutes gives hours 1 and minutes 30, and anything under a minute
     * reads as now.
     */
    fun Duration.formatHoursMinutes(resourceHelper: ResourceHelper) = when {
        this.toHoursPart() > 0 && this.toMinutesPart() > 0 -> resourceHelper.getString(
            R.string.display_hours_minutes, this.toHoursPart(), this.toMinutesPart()
        )
        this.toHoursPart() > 0 -> resourceHelper.getString(R.string.display_hours, this.toHoursPart())
        this.toMinutesPart() > 0 -> resourceHelper.getString(R.string.display_minutes, this.toMinutesPart())
        else -> resourceHelper.getString(R.string.now)
    }
}
