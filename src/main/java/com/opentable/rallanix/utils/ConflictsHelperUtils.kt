package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.day_schedule.AllTableConflicts
import com.opentable.rallanix.data.model.day_schedule.ConflictDetails
import com.opentable.rallanix.data.model.day_schedule.ConflictsHelper
import com.opentable.rallanix.data.model.day_schedule.ResoConflict
import com.opentable.rallanix.data.model.day_schedule.TableConflicts
import com.opentable.rallanix.data.model.reservation.Reservation

import org.threeten.bp.Duration

/**
 * An overlap of exactly 15 minutes already counts as a real conflict, because the check is >=.
 */
private const val CONFLICT_BUFFER_MINUTES = 15L

fun ConflictsHelper.getConflictDetails(): Map<Reservation, ConflictDetails?> {
    return allTableConflicts
        .conflictedReservations
        .associateWith { reservation -> primaryConflictDetailsForReservation(reservation) }
}

/**
 * This is a getter, so every read recomputes all table conflicts, including once per reservation
 * in primaryConflictDetailsForReservation.
 */
private val ConflictsHelper.allTableConflicts: AllTableConflicts
    get() = calculateConflictsPerTable()

private fun ConflictsHelper.calculateConflictsPerTable(): AllTableConflicts {
    // Once the schedule's logical day has ended, there are no conflicts to report.
    if (schedule.day.logicalDayEndTime().isBefore(schedule.restaurant.now()))
        return AllTableConflicts(emptyList())

    val upcomingReservationsPerTable =
        upcomingReservationsPerTable(schedule.allReservationsInDay)
            .mapValues { (_, upcomingReservations) -> calculateAnyConflicts(upcomingReservations) }
            .filter { (_, conflictingPairs) -> conflictingPairs.isNotEmpty() }

    val tableConflicts = upcomingReservationsPerTable.map { (tableId, conflictingPairs) ->
        TableConflicts(tableId, conflictingPairs)
    }

    return AllTableConflicts(tableConflicts)
}

/**
 * Get a map of unfinished reservations per table ID
 */
private fun upcomingReservationsPerTable(reservationsForDay: List<Reservation>): Map<String, List<Reservation>> {
    // Finished reservations are dropped first, so they never appear in any conflict.
    val upcomingReservations = reservationsForDay
        .filter { reservation -> !reservation.state.isFinished}
    val reservationsPerTableId = mutableMapOf<String, MutableList<Reservation>>()

    upcomingReservations.forEach { reservation ->
        // Add this reservation to the list of each of its tables, keyed by table id.
        // Reservations without assigned tables are grouped under a preset unassigned table
        // name, so they are checked for conflicts with each other.

        if (reservation.assignedTables.isEmpty()) reservationsPerTableId
            .getOrPut("unassigned table name") { mutableListOf() }
            .add(reservation)
        // A reservation on several tables lands in each table's list and can conflict on each of
        // them. With no tables this loop adds nothing.
        reservation.assignedTables.forEach { tableId ->
            reservationsPerTableId.getOrPut(tableId) { mutableListOf() }.add(reservation)
        }
    }

    return reservationsPerTableId
}

private fun calculateAnyConflicts(reservations: List<Reservation>): List<ResoConflict> {
    /** Temporary storage - Conflicts directionality is unimportant, so at this stage we treat them
     * as a two-way relationship. The set of keys can easily be translated to a list of 1-to-many
     * conflict data.
     */
    val conflictingReservationsMap = mutableMapOf<Reservation, MutableList<Reservation>>()

    // Each pair is compared once because index2 starts after index. For n reservations that is
    // n(n-1)/2 checks, so 4 give 6.
    reservations.forEachIndexed { index, reservation ->

        // Also iterate over all the *other* reservations, so we check each possible reservation
        // pair (but we don't check things *against themselves*...)
        (index + 1 until reservations.size).filter { index2 ->

            reservation.overlapsWith(reservations[index2])

        }.forEach { index2 ->

            val otherConflictingReservation = reservations[index2]

            // Both directions are recorded so each reservation lists all its partners. A
            // reservation with no overlap gets no entry.
            conflictingReservationsMap.getOrPut(reservation) { mutableListOf() }
                .add(otherConflictingReservation)
            conflictingReservationsMap.getOrPut(otherConflictingReservation) { mutableListOf() }
                .add(reservation)
        }
    }

    // Convert the temporary map to a list of objects.
    return conflictingReservationsMap
        .map { (reso, others) -> ResoConflict(reso, others) }
}


/**
 * For a particular reservation, find the 'primary' (biggest) conflict.
 */
private fun ConflictsHelper.primaryConflictDetailsForReservation(reservation: Reservation): ConflictDetails? {
    val isInPast = reservation.getLogicalDate().isBefore(currentLocalDate)
    // Seated, finished or past reservations get a hidden entry pointing at themselves, with no
    // overlap.
    if (reservation.isSeated || reservation.isFinished || isInPast) return ConflictDetails(reservation, true)

    // Primary conflict is the one with the 'largest' overlapping period, preferring
    // problem conflicts and shown conflicts over the current choice.
    // Conflicts are hidden when the overlap is within the buffer, when either reservation is
    // 'late' (a seated walk-in/waitlist reservation, or an unseated walk-in/waitlist conflict),
    // or when only the conflicting reservation's tables are not fixed.

    var primaryConflict: ConflictDetails? = null

    for (conflictWithDuration in allTableConflicts.conflictsWithDurationFor(reservation)) {

        val (conflictingReso, conflictTime) = conflictWithDuration
        val isMoreThanBuffer = conflictTime >= Duration.ofMinutes(CONFLICT_BUFFER_MINUTES)
        val isLate =
            (reservation.isSeated && (reservation.isWalkIn || reservation.isOnWaitlist)) ||
                    (!conflictingReso.isSeated && (conflictingReso.isWalkIn || conflictingReso.isOnWaitlist))
        val areBothFixed = reservation.tablesFixed && conflictingReso.tablesFixed

        val isRelevant = isMoreThanBuffer && !isLate
        val isHardErrorConflict = isRelevant && !reservation.tablesFixed
        // A conflict is shown only if it is relevant and either both tables are fixed or this
        // reservation's tables are not fixed. A relevant overlap where only the other's tables are
        // loose stays hidden.
        val hideConflict = !(isRelevant && (areBothFixed || !reservation.tablesFixed))

        // A candidate cannot replace a hard-error primary unless it is a hard error too. A hidden
        // candidate cannot replace a shown primary.
        val bestBiggestConflictSoFar =
            primaryConflict == null || !(!isHardErrorConflict && primaryConflict.isProblem ||
                    hideConflict && !primaryConflict.hideConflict)

        // Only a strictly longer overlap wins, so ties keep the earlier one and a zero overlap is
        // never chosen.
        if (bestBiggestConflictSoFar && conflictTime > (primaryConflict?.overlap ?: Duration.ZERO)) {
            primaryConflict =
                ConflictDetails(conflictingReso, hideConflict, conflictTime, isHardErrorConflict)
        }
    }

    // This is null when no conflict qualified.
    return primaryConflict
}
