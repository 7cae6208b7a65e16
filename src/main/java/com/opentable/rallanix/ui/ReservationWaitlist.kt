/*
 * Formats the time between the restaurant's current time and a reservation's quoted seat time as a
 * localized hours-and-minutes string.
 */
package com.opentable.rallanix.ui

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.utils.ResourceHelper
import org.threeten.bp.Duration

object ReservationWaitlist {

    /**
     * The absolute value makes 20 minutes overdue read the same as 20 minutes to go.
     */
    fun formattedCountdownTime(reservation: Reservation, resourceHelper: ResourceHelper): String =
        formatHoursMinutes(durationUntilQuotedTime(reservation).abs(), resourceHelper)

    /**
     * Negative once the quoted seat time has passed.
     */
    fun durationUntilQuotedTime(reservation: Reservation): Duration =
        Duration.between(reservation.restaurant.now(), reservation.quotedSeatTime)

    /**
     * Only the hour-of-day and minute parts are used, so days and seconds are dropped. For
     * example, 90 minutes gives 1 and 30, and 40 seconds gives the now string.
     */
    fun formatHoursMinutes(duration: Duration, resourceHelper: ResourceHelper) = with(duration) { when {
        this.toHoursPart() > 0 && this.toMinutesPart() > 0 -> resourceHelper.getString(
            R.string.display_hours_minutes, this.toHoursPart(), this.toMinutesPart()
        )
        this.toHoursPart() > 0 -> resourceHelper.getString(R.string.display_hours, this.toHoursPart())
        this.toMinutesPart() > 0 -> resourceHelper.getString(R.string.display_minutes, this.toMinutesPart())
        else -> resourceHelper.getString(R.string.now)
    } }
}
