/*
 * Extension functions on Reservation that choose a guest display name, flag current or future
 * reservations left without tables, find the logical date, test time overlap with another
 * reservation and build a history label.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.ui.ReservationStatus
import org.threeten.bp.LocalDate

fun Reservation.getGuestName(resourceHelper: ResourceHelper) : String {
    val originLabelId = reservationSource.getLabel()
    // The fallbacks run in order: the full name, then the description, then a walk-in label
    // formatted with the assigned tables joined by commas, then the phone or web label. The result
    // is trimmed, and a null result falls back to the no-name string.
    return when {
        !guest.fullName.isBlank() -> guest.fullName
        !guest.description.isNullOrBlank() -> guest.description
        reservationSource == Origin.WALKIN && originLabelId != null -> {
            resourceHelper.getString(
                originLabelId,
                assignedTables.joinToString()
            )
        }
        reservationSource == Origin.PHONE || (reservationSource == Origin.WEB && originLabelId != null) -> resourceHelper.getString(originLabelId!!)
        else -> resourceHelper.getString(R.string.no_guest_name)
    }?.trim() ?: resourceHelper.getString(R.string.no_guest_name)
}

fun Reservation.hasInventoryProblem(): Boolean {
    // A reservation whose logical date is before the restaurant's current logical date never
    // counts, so past days raise no flag.
    if (DateTimeUtils.logicalDate(scheduledAt).isBefore(DateTimeUtils.logicalDate(restaurant.now()))) {
        return false
    } else {
        return !hasTables &&
                !isFinished &&
                !isUnseatedWalkIn &&
                !isUnseatedWaitList
    }
}

fun Reservation.getLogicalDate(): LocalDate {
    return DateTimeUtils.logicalDate(startTime)
}

fun Reservation.overlapsWith(other: Reservation): Boolean {
    return DateTimeUtils.timesRangesOverlap(startTime, effectiveEndTime, other.startTime, other.effectiveEndTime)
}

fun Reservation.getHistoryLabel(previousState: Reservation?, resourceHelper: ResourceHelper): String {
    return with(ReservationStatus) { historyLabel(previousState, resourceHelper) }
}
