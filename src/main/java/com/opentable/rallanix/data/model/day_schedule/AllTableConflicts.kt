/*
 * Indexes per-table conflict lists so callers can look up a table, list every conflicted
 * reservation, or find a reservation's clashing reservations along with each overlap length.
 */
package com.opentable.rallanix.data.model.day_schedule

import com.opentable.rallanix.data.model.reservation.Reservation
import org.threeten.bp.Duration

data class AllTableConflicts(
    val allConflicts: List<TableConflicts>
) {
    /**
     * The first match wins if names repeat, and the result is null when no table has that name.
     */
    fun forTable(tableName: String): TableConflicts? =
        allConflicts.find { tableName == it.tableName }

    /**
     * Built once when the object is created, and it repeats a reservation that is listed under
     * several entries.
     */
    val conflictedReservations: List<Reservation> = allConflicts
        .flatMap { it.conflicts }
        .map { it.reso }

    /**
     * Given a conflicted reservation, find all the reservations that conflict with it
     */
    fun conflictsFor(reservation: Reservation): List<Reservation> = allConflicts
        .flatMap { it.conflicts }
        .filter { it.reso == reservation }
        .flatMap { it.conflicts }

    fun conflictsWithDurationFor(reservation: Reservation): List<Pair<Reservation, Duration>> {
        return conflictsFor(reservation).map { conflict ->
            conflict to overlapDuration(reservation, conflict)
        }
    }

    private fun overlapDuration(r1: Reservation, r2: Reservation): Duration {
        val t1Start = r1.startTime
        val t1End = r1.effectiveEndTime
        val t2Start = r2.startTime
        val t2End = r2.effectiveEndTime

        val overlapStart = maxOf(t1Start, t2Start)
        val overlapEnd = minOf(t1End, t2End)

        val d = Duration.between(overlapStart, overlapEnd)
        // Times that don't overlap give a negative span, which is clamped to zero: 18:00–19:00
        // against 19:30–20:00 runs from 19:30 to 19:00.
        return if (d.isNegative()) Duration.ZERO else d
    }

}
