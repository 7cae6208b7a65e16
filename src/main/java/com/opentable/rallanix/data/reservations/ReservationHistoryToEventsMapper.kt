/*
 * Turns a reservation and its history into timeline events grouped by day. apply walks the ADD and
 * CHANGE items in list order and keeps the previous item's reservation. The first item yields
 * lifecycle events such as booked, arrived, seated, waitlisted and finished. Each later item
 * yields one EDITED event per monitored field that differs from the previous snapshot; fields are
 * compared by reflection and then pruned by deDupeEvents. Events are bucketed under a yyyyMMdd
 * key, each day's list is sorted newest first, and the days come back newest first.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import io.reactivex.functions.Function
import kotlin.comparisons.reverseOrder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

class ReservationHistoryToEventsMapper : Function<Pair<Reservation, List<ReservationHistory>>, Map<String, List<ReservationEvent>>> {
    /**
     * These strings must equal the declared Java field names of Reservation exactly, because a
     * name that matches no field is never compared and its edits are never reported.
     */
    private val reservationFieldsFetchedByMonitor = listOf("scheduledAt", "status", "partySize", "quotedWait", "addedToWaitListAt", "turnTime",
                                                           "assignedTables", "tablesAssignmentIsFixed", "dinerNotes", "venueNotes", "guest", "tags",
                                                           "arrivedAt", "seatedAt", "completedAt", "tableCategory", "openTableTags", "creditCardId", "server", "state")

    /**
     * Each item is diffed against the one before it in the list, so the list order decides which
     * snapshot counts as the earlier state.
     */
    override fun apply(reservationWithHistory: Pair<Reservation, List<ReservationHistory>>): Map<String, List<ReservationEvent>> {
        val eventsByDate: MutableMap<String, MutableList<ReservationEvent>> = mutableMapOf()
        val reservation = reservationWithHistory.first
        val history = reservationWithHistory.second
        var lastEventReservation: Reservation? = null

        // With no history there is no previous snapshot, so eventsWithDate ignores the scheduledAt
        // date and the UNKNOWN source passed here and returns lifecycle events that carry their
        // own timestamps and the LOCAL source.
        if (history == null || history.isEmpty()) {
            // No history: add the events of the reservation itself
            addEventsToMap(eventsWithDate(reservation.scheduledAt, reservation, null, null, ReservationEventSource.UNKNOWN), eventsByDate)
        } else {
            // Items with other actions produce no events and never become the previous snapshot,
            // so the next kept item is diffed against the last ADD or CHANGE.
            history.filter{ it.action == ReservationHistoryAction.ADD || it.action == ReservationHistoryAction.CHANGE}
                   .forEach {
                       // Add the events of this history item to the map
                       val currentReservation = it.reservation
                       val modifiedBy = it.modifiedBy
                       addEventsToMap(eventsWithDate(it.date, currentReservation, modifiedBy, lastEventReservation, it.trigger), eventsByDate)
                       // This is set only after the events are built, so the next item diffs
                       // against this snapshot, and the first kept item always takes the lifecycle
                       // path.
                       lastEventReservation = currentReservation
                   }
        }

        sortEachDay(eventsByDate)

        // The keys are zero-padded with year, month and day from most to least significant, so
        // string order matches date order, and reverseOrder puts the latest day first.
        return eventsByDate.toSortedMap(reverseOrder())
    }

    /**
     * Appends each event to its day's list and creates the list on first use; a null list adds
     * nothing.
     */
    private fun addEventsToMap(events: List<ReservationEvent>?, eventsByDate: MutableMap<String, MutableList<ReservationEvent>>) {
        events?.forEach {
            val key = getYMDString(it.date)
            if (eventsByDate[key] != null) {
                eventsByDate[key]?.add(it)
            } else {
                eventsByDate[key] = mutableListOf(it)
            }
        }
    }

    private fun sortEachDay(eventsByDate: MutableMap<String, MutableList<ReservationEvent>>) {
        // Sorting by negated epoch seconds puts the newest event first. UTC is used only to get a
        // comparable number, and sortBy is stable, so events in the same second keep the order
        // they were added in.
        eventsByDate.values.forEach { if (it.size > 1) it.sortBy { -it.date.toEpochSecond(ZoneOffset.UTC) } }
    }

    private fun getYMDString(date: LocalDateTime): String {
        // The key drops the time of day, so every event from one calendar day lands in the same
        // bucket.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")

        return date.format(formatter)
    }

    /**
     * The date and source apply only to EDITED events. A snapshot identical to the previous one in
     * every monitored field yields an empty list.
     */
    private fun eventsWithDate(date: LocalDateTime, current: Reservation, modifiedBy: String?, previous: Reservation?, source: ReservationEventSource): List<ReservationEvent> {
        val events = mutableListOf<ReservationEvent>()
        if (previous == null) {
            return eventsForLocalReservation(current, modifiedBy)
        }

        val fieldsEdited = getEditedFieldList(current, previous)
        fieldsEdited.forEach {
            events.add(ReservationEvent(date, ReservationEventType.EDITED, current, modifiedBy, source, previousState = previous, editedField = it))
        }
        return events
    }

    private fun getEditedFieldList(current: Reservation, previous: Reservation): List<String> {
        val fieldList = mutableListOf<String>()
        // declaredFields covers only fields declared on Reservation itself, not on its
        // superclasses; isAccessible is set so private backing fields can be read.
        Reservation::class.java.declaredFields.forEach {
            if (reservationFieldsFetchedByMonitor.contains(it.name)) {
                it.isAccessible = true
                val currentValue = it.get(current)
                val prevValue = it.get(previous)

                // This amounts to a null-safe equals check: a null against a value counts as
                // edited in either direction, and two nulls do not.
                if ((currentValue != null && currentValue != prevValue) || (prevValue != null && prevValue != currentValue)) {
                    fieldList.add(it.name)
                }
            }
        }

        // Pruning runs after the whole diff because its rules drop fields that are implied by
        // another changed field.
        deDupeEvents(current, fieldList)

        return fieldList
    }

    /**
     * The rules run in this order, and each one sees the list as earlier rules left it. For
     * example, when completedAt is cleared, the seatedAt rule has already run, and the completedAt
     * rule then removes seatedAt as well.
     */
    private fun deDupeEvents(current: Reservation, editedFields: MutableList<String>) {
        if (editedFields.contains("scheduledAt")) {
            editedFields.remove("state")
        }

        // A newly set arrival covers the state change. A cleared arrival drops the arrivedAt edit
        // and keeps any state edit.
        if (editedFields.contains("arrivedAt")) {
            if (current.arrivedAt != null) {
                editedFields.remove("state")
            } else {
                editedFields.remove("arrivedAt")
            }
        }

        if (editedFields.contains("addedToWaitListAt")) {
            if (current.addedToWaitListAt != null) {
                editedFields.remove("state")
            } else {
                editedFields.remove("addedToWaitListAt")
            }
        }

        if (editedFields.contains("seatedAt")) {
            editedFields.remove("tablesAssignmentIsFixed")
            editedFields.remove("assignedTables")
            editedFields.remove("server")
            // State is also suppressed when the state is AllArrived, even if seatedAt itself was
            // cleared.
            if (current.seatedAt != null || current.state == ReservationState.AllArrived) {
                editedFields.remove("state")
            }
        }

        if (editedFields.contains("completedAt")) {
            editedFields.remove("turnTime")
            // Clearing completedAt removes arrivedAt, seatedAt and completedAt, which leaves a
            // changed state as the edit that gets reported.
            if (current.completedAt != null) {
                editedFields.remove("arrivedAt")
                editedFields.remove("state")
            } else {
                editedFields.remove("arrivedAt")
                editedFields.remove("seatedAt")
                editedFields.remove("completedAt")
            }
        }

        if (editedFields.contains("tablesAssignmentIsFixed")) {
            editedFields.remove("assignedTables")
        }

        if (editedFields.contains("assignedTables")) {
            // Ignore table assignments that aren't fixed
            if (current.assignedTables.isNotEmpty() && !current.tablesAssignmentIsFixed) {
                editedFields.remove("assignedTables")
            }
        }

        if (editedFields.contains("tags")) {
            editedFields.remove("openTableTags")
        }

        // A changed quotedWait takes the place of the scheduledAt change that goes with it.
        if (editedFields.contains("quotedWait")) {
            editedFields.remove("scheduledAt")
        }

        if (editedFields.contains("partySize")) {
            editedFields.remove("turnTime")
        }

        // This rule is unconditional: for a completed snapshot, table changes are never reported,
        // whatever else changed.
        if (current.completedAt != null) {
            editedFields.remove("assignedTables")
        }
    }

    /**
     * Every event built here uses the snapshot's own timestamps and the LOCAL source.
     */
    private fun eventsForLocalReservation(reservation: Reservation, modifiedBy: String?): List<ReservationEvent> {
        val events = mutableListOf<ReservationEvent>()
        val isWalkIn = reservation.isWalkIn
        val isAddedToWaitList = reservation.addedToWaitListAt != null
        val isSeated = reservation.seatedAt != null
        val arrivalTime = reservation.arrivedAt

        // This is true only when an arrival exists and either the party is unseated or the arrival
        // is strictly before seating; equal times give false.
        val isArrivalTimeBeforeSeated = if (arrivalTime != null) {
            if (isSeated) {
                arrivalTime.isBefore(reservation.seatedAt ?: LocalDateTime.MIN)
            } else {
                true
            }
        } else {
            false
        }

        // A BOOKED event at createdAt is produced only for reservations that are neither walk-ins
        // nor waitlisted.
        if (!isWalkIn && !isAddedToWaitList) {
            events.add(ReservationEvent(reservation.createdAt, ReservationEventType.BOOKED, reservation, modifiedBy, ReservationEventSource.LOCAL))
        }

        // Because && binds tighter than ||, booked guests get ARRIVED only when arrival precedes
        // seating, walk-ins only while unseated, and waitlisted parties never. For example, a
        // walk-in that is both arrived and seated gets SEATED but no ARRIVED.
        if (arrivalTime != null && (!isAddedToWaitList && !isWalkIn && isArrivalTimeBeforeSeated || !isAddedToWaitList && isWalkIn && !isSeated)) {
            events.add(ReservationEvent(arrivalTime, ReservationEventType.ARRIVED, reservation, modifiedBy, ReservationEventSource.LOCAL))
        }

        reservation.seatedAt?.let { events.add(ReservationEvent(it, ReservationEventType.SEATED, reservation, modifiedBy, ReservationEventSource.LOCAL)) }
        reservation.addedToWaitListAt?.let { events.add(ReservationEvent(it, ReservationEventType.ADDED_TO_WAITLIST, reservation, modifiedBy, ReservationEventSource.LOCAL)) }

        val completedAt = reservation.completedAt
        // Completion takes priority over cancellation; a cancelled reservation without completedAt
        // is finished at its timeStamp.
        if (completedAt != null) {
            events.add(ReservationEvent(completedAt, ReservationEventType.FINISHED, reservation, modifiedBy, ReservationEventSource.LOCAL))
        } else if (reservation.state.isCancelled) {
            events.add(ReservationEvent(reservation.timeStamp, ReservationEventType.FINISHED, reservation, modifiedBy, ReservationEventSource.LOCAL))
        }

        return events
    }
}
