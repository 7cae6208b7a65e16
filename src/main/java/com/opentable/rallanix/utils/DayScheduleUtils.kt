package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.DaySchedule
import com.opentable.rallanix.data.model.day_schedule.ConflictDetails
import com.opentable.rallanix.data.model.day_schedule.ConflictsHelper
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.shift.Shift
import org.threeten.bp.LocalDateTime

/**
 * Both bounds are inclusive, so a time exactly at a shift's end still counts as inside that shift.
 */
fun DaySchedule.timeIsInShift(time: LocalDateTime) = shifts.any {
    time.isBetweenInclusive(it.startTime, it.endTime)
}

/**
 * The first match in list order wins, so when two shifts share a boundary time, the earlier-listed
 * shift gets it.
 */
fun DaySchedule.shiftAtTime(time: LocalDateTime) = shifts.firstOrNull {
    time.isBetweenInclusive(it.startTime, it.endTime)
}

/** Finds the shift for the reso's time. */
fun DaySchedule.findShift(reservation: Reservation): Shift? = shiftAtTime(reservation.scheduledAt)

/** If we have a shift for this reso and tables available, then we can fit it. */
fun DaySchedule.tableCanFitReservation(reservation: Reservation) = findShift(reservation)?.tablesThatCanAccommodate(reservation)?.isNotEmpty() ?: false

/** If we have a shift for this reso and reservable tables available, then we can fit it. */
fun DaySchedule.reservableTableCanFitReservation(reservation: Reservation) = findShift(reservation)
    ?.reservableTablesThatCanAccommodate(reservation)
    ?.isNotEmpty() ?: false

/** Finds the shift for the reso, and uses that to find the max party size that shift can handle. */
fun DaySchedule.maxPartySizeForShift(reservation: Reservation) = findShift(reservation)?.largestPartySizeThisShiftCanHandle()


/**
 * Null when no shift covers the reservation's scheduled time.
 */
fun DaySchedule.biggestReservableTableSizeAtReservationTime(reservation: Reservation): Int? = findShift(reservation)?.let {
    it.largestReservablePartySizeThisShiftCanHandleAtReservationTime(reservation)
}

val DaySchedule.logicalDayStartTime: LocalDateTime get() = day.logicalDayStartTime()

val DaySchedule.logicalDayEndTime: LocalDateTime get() = day.logicalDayEndTime()

/**
 * Reservations counted for a shift, based on the neighboring shifts:
 * those starting within the shift,
 * those starting between this shift's end and the next shift's start (or the logical day end),
 * and for the first shift, those starting between the logical day start and the shift's start.
 *
 * We should use this when counting reservations for a shift -- we should use [reservationsInShiftForDisplay] when displaying reservations per-shift
 */
fun DaySchedule.reservationsInShiftForCounting(shift: Shift): List<Reservation> {
    val dayReservations = allReservationsInDay

    val startDayReservations: List<Reservation> = dayReservations.filter {
        it.startTime.isBetweenInclusive(shift.startTime, shift.endTime)
    }

    // For the last shift this is logicalDayEndTime, so the last shift also counts reservations
    // made after it ends.
    val nextShiftStartTime: LocalDateTime = nextShiftStartTime(shift, shifts, logicalDayEndTime)

    val betweenShiftReservations: List<Reservation> = dayReservations.filter {
        // Exclusive bounds: a reservation exactly at shift end is already in startDayReservations,
        // and one exactly at the next start belongs to the next shift.
        it.startTime.isBetweenExclusive(shift.endTime, nextShiftStartTime)
    }

    // Only the first shift collects reservations made before its start. The isNotEmpty check keeps
    // first() from throwing on an empty list.
    val beginningOfAllBeginnings: List<Reservation> = if (shifts.isNotEmpty() && shift == shifts.first()) {
        dayReservations.filter {
            it.startTime.isBetweenExclusive(logicalDayStartTime, shift.startTime)
        }
    } else {
        emptyList()
    }

    return (beginningOfAllBeginnings + startDayReservations + betweenShiftReservations)
}

/** Start time of the shift following [shift], or [logicalDayEndTime] when it is the last one. */
fun nextShiftStartTime(shift: Shift, shifts: List<Shift>, logicalDayEndTime: LocalDateTime): LocalDateTime {
    // Shifts are matched by equality. A shift not in the list yields logicalDayEndTime.
    var useNextShift = false
    for (nextShift in shifts) {
        if (useNextShift) {
            return nextShift.startTime
        }
        if (shift == nextShift) {
            useNextShift = true
        }
    }
    return logicalDayEndTime
}

/**
 * Used for displaying reservations in shifts. Each reservation is attached to a single shift, based on the [assignResosToShift] logic.
 */
fun DaySchedule.reservationsInShiftForDisplay(shift: Shift): List<Reservation> {
    // Every shift is assigned on each call, but only the entry for the requested shift is
    // returned.
    val thisShiftToResosMap = shifts.associate { shift ->
        shift to assignResosToShift(thisShift = shift)
    }

    return thisShiftToResosMap[shift] ?: emptyList()
}

private fun DaySchedule.assignResosToShift(thisShift: Shift): List<Reservation> {
    val allReso = allReservationsInDay

    val startDayReservations: List<Reservation> = allReso.filter {
        it.startTime.isBetweenInclusive(thisShift.startTime, thisShift.endTime)
    }

    val previousShiftEndTime = previousShiftEndTime(thisShift, shifts)
    val nextShiftStartTime: LocalDateTime = nextShiftStartTime(thisShift, shifts, logicalDayEndTime)

    val betweenShiftReservations: List<Reservation> = allReso.filter {
        // The gap after the shift counts, forward to the next shift's start (or logical day end).
        // The gap before it counts only for the first shift, back to the logical day start.
        (thisShift == shifts.first() && it.startTime.isBetweenExclusive(previousShiftEndTime, thisShift.startTime)) || it.startTime.isBetweenExclusive(thisShift.endTime, nextShiftStartTime)
    }

        val previousAndBetweenShiftReservations = if (betweenShiftReservations.isNotEmpty()) {
             startDayReservations + betweenShiftReservations
        } else {
            startDayReservations
        }

        // Sorted by start time so the gap reservations before the shift come first.
        return previousAndBetweenShiftReservations.sortedBy { it.startTime }

}

/**
 * Walking the list reversed makes the element after the match the preceding shift. The first shift
 * gets logicalDayStartTime.
 */
private fun DaySchedule.previousShiftEndTime(shift: Shift, shifts: List<Shift>): LocalDateTime {
    var useNextShift = false
    shifts.reversed().forEach {
        if (useNextShift) {
            return it.endTime
        }
        if (shift == it) {
            useNextShift = true
        }
    }
    return logicalDayStartTime
}

/** Conflict details for this reservation, if it has any. */
fun DaySchedule.conflictDetails(reservation: Reservation): ConflictDetails? {
    return getConflicts()[reservation]
}

/** Known conflicts, as [ConflictDetails] per reservation. */
private fun DaySchedule.getConflicts(): Map<Reservation, ConflictDetails?> {
    // Conflicts are rebuilt on every call, relative to currentLocalDate.
    return ConflictsHelper(schedule = this, currentLocalDate = currentLocalDate).getConflictDetails()
}

/** Whether this reservation has any conflicts against another. */
fun DaySchedule.reservationHasConflict(reservation: Reservation) = getConflicts().get(reservation) != null
