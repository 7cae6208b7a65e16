/*
 * Turns one ReservationEvent into the text and icon fields for a single row of a reservation's
 * guest history. The caller sets use24HrFormat and staffNameText, then calls from. That call may
 * first rewrite the event's type from its edited field using reflection. It then fills source, a
 * default status icon, status text and icons chosen by event type (and, for edits, by the edited
 * field name), staff info, the event time and experience details. All results live in shared
 * mutable fields, and later steps overwrite earlier ones, so the call order inside from decides
 * which value is shown.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

import com.opentable.rallanix.R
import com.opentable.rallanix.data.availability.getTitle
import com.opentable.rallanix.data.model.TableType
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.reservations.ReservationEvent
import com.opentable.rallanix.data.reservations.ReservationEventSource
import com.opentable.rallanix.data.reservations.ReservationEventType
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.ui.ReservationStatus
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.getHistoryLabel
import com.opentable.rallanix.utils.isExperience
import com.opentable.rallanix.utils.ResourceHelper
import java.util.concurrent.TimeUnit
import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds display state for one history row; each from call writes into the same fields, so reuse it
 * only for one event.
 */
class ReservationEventViewModel {
    /**
     * Read by setTime, the booked message and the scheduledAt-edit text during from, so it must be
     * set before from is called to take effect.
     */
    var use24HrFormat: Boolean = false

    /**
     * Always assigned by setTime, the last formatting step in from.
     */
    lateinit var time: String

    // Where the event came from (i.e. web, POS, phone)
    var sourceText : String? = null
    var sourceIconResource : Int? = null

    // The status of the visit/res (i.e. cancelled, arrived)
    lateinit var statusText : String
    /**
     * Starts as the reservation's status icon from setStatusIcon; most status branches replace it,
     * but branches such as the state edit keep that default.
     */
    var statusIconResource : Int? = null

    // Secondary info (i.e. staff name or server)
    var secondaryInfoText : String? = null
    var secondaryInfoIconResource : Int? = null

    // Primary info (i.e. table if seated, quoted wait/party details if waitlist)
    var primaryInfoText : String? = null
    var primaryInfoIconResource : Int? = null

    // Experience name
    var experienceName : String? = null
    /**
     * Only set for booked experience reservations; there it is never null, since a null or empty
     * payment status becomes "".
     */
    var experiencePaymentStatus : String? = null

    //Staff name
    var staffNameText : String? = null

    /**
     * Order matters: updateEventType must run before setStatus and setExperience because both
     * branch on eventType. setModifiedBy runs after setStatus so a staff name replaces the server
     * name a seated event put in the secondary slot. Nothing here assigns staffNameText, so it has
     * effect only if the caller set it beforehand.
     */
    fun from(
        event: ReservationEvent,
        latestReservation : Reservation,
        experience: Experience?,
        experienceUtils: ExperienceUtils,
        resourceHelper: ResourceHelper
    ) {
        // This mutates eventType on the caller's event object, not a copy, so the new type stays
        // on that event after this call.
        updateEventType(event)
        setSource(event, resourceHelper)
        setStatusIcon(event)
        setStatus(event, resourceHelper)
        // Runs after setStatus so the staff name wins over any secondary info set there.
        setModifiedBy()
        setTime(event)
        setExperience(
            event,
            latestReservation,
            experience,
            experienceUtils
        )
    }

    private fun setExperience(
        reservationEvent: ReservationEvent,
        latestReservation: Reservation,
        experience: Experience?,
        experienceUtils: ExperienceUtils
    ) {
        // Experience info appears only on the BOOKED row, and only when the latest reservation is
        // an experience and its Experience was loaded; otherwise both experience fields stay null.
        if (reservationEvent.eventType == ReservationEventType.BOOKED &&
            latestReservation.isExperience() &&
            experience != null) {

            val experienceOrder = latestReservation.experienceOrder
            val defaultName = ""

            val experienceName = experienceUtils.formatExperienceNameFromExperience(experience, defaultName)
            // Falls back to 0 when there is no order or no payment details, which suppresses the
            // quantity prefix below.
            val quantity = latestReservation.experienceOrder?.paymentDetails?.totalQuantity ?: 0

            val paymentStatus: String? = experienceUtils.getPaymentStatus(experienceOrder)

            // For example, quantity 2 and name Tasting give "2  Tasting", with two spaces; a
            // quantity of 0 shows the name alone.
            this.experienceName = if (quantity > 0) "$quantity  $experienceName" else experienceName
            this.experiencePaymentStatus = if (paymentStatus.isNullOrEmpty()) "" else paymentStatus
        }
    }

    /**
     * Rewrites an edit event into a lifecycle event when the edited timestamp gained a value. For
     * example, editedField "seatedAt" with reservation.seatedAt set makes the event SEATED, so it
     * is rendered by setStatusForSeatedEvent instead of the edit branch. Events with no
     * editedField return unchanged.
     */
    private fun updateEventType(reservationEvent: ReservationEvent) {
        val editedField = reservationEvent.editedField ?: return

        val reservation = reservationEvent.reservation

        val previosState = reservationEvent.previousState

        // Looks up the Reservation property by its backing field name, so editedField must exactly
        // match a field declared on Reservation itself. first throws NoSuchElementException when
        // nothing matches. isAccessible is needed to read private fields.
        val field = Reservation::class.java.declaredFields.first { it.name == editedField}.apply { isAccessible = true }

        val changedValue = field.get(reservation)
        // With no previous state the previous value counts as null, so a scheduledAt edit without
        // history is treated as the original booking.
        val previousValue = if (previosState != null) {
            field.get(previosState)
        } else null

        // A null new value leaves the type unchanged. This is how the EDITED branch later sees,
        // for example, a "seatedAt" edit that cleared the timestamp.
        if (changedValue != null) {
            val newEventType = when (editedField) {
                "scheduledAt" -> {
                    // A scheduledAt that already had a value is a reschedule and keeps its type;
                    // only a first value marks the event as BOOKED.
                    if (previousValue != null)  reservationEvent.eventType
                    else ReservationEventType.BOOKED
                }
                "addedToWaitListAt" -> ReservationEventType.ADDED_TO_WAITLIST
                "seatedAt" -> ReservationEventType.SEATED
                "arrivedAt" -> ReservationEventType.ARRIVED
                "completedAt" -> ReservationEventType.FINISHED
                else -> reservationEvent.eventType
            }
            reservationEvent.eventType = newEventType
        }
    }


    /**
     * Only WEB and POS sources get a label and icon here; other sources leave both null unless the
     * booked or waitlist branches set them later.
     */
    private fun setSource(reservationEvent: ReservationEvent, resourceHelper: ResourceHelper) {
        if (reservationEvent.source == ReservationEventSource.WEB) {
            sourceIconResource = R.drawable.web_reso
            sourceText = resourceHelper.getString(R.string.web)
        } else if (reservationEvent.source == ReservationEventSource.POS) {
            sourceIconResource = R.drawable.pos_guesthistory
            sourceText = resourceHelper.getString(R.string.pos)
        }
    }

    private fun setStatusIcon(reservationEvent: ReservationEvent) {
        val reservation = reservationEvent.reservation
        // Default icon from the reservation's status; the status branches below may overwrite it.
        statusIconResource = with(ReservationStatus) { reservation.statusIcon() }
    }

    private fun setStatus(reservationEvent: ReservationEvent, resourceHelper: ResourceHelper) {
        // Event types not listed fall through to else, which assigns nothing, so statusText keeps
        // whatever it held.
        when (reservationEvent.eventType) {
            ReservationEventType.EDITED -> setStatusForEditedEvent(reservationEvent, resourceHelper)
            ReservationEventType.BOOKED -> setStatusForBookedEvent(reservationEvent, resourceHelper)
            ReservationEventType.ARRIVED -> setStatusForArrivedEvent(reservationEvent, resourceHelper)
            ReservationEventType.ADDED_TO_WAITLIST -> setStatusForAddedToWaitlistEvent(reservationEvent, resourceHelper)
            ReservationEventType.SEATED -> setStatusForSeatedEvent(reservationEvent, resourceHelper)
            ReservationEventType.FINISHED -> setStatusForFinishedEvent(resourceHelper)
            ReservationEventType.UNKNOWN -> setStatusForUnknownEvent(resourceHelper)
            else -> {}
        }
    }

    /**
     * Uses staffNameText as supplied by the caller and replaces any secondary info set by the
     * status step, such as a server name.
     */
    private fun setModifiedBy() {
        if (!this.staffNameText.isNullOrEmpty()) {
            this.secondaryInfoText = this.staffNameText
            this.secondaryInfoIconResource = R.drawable.reso_history_guest_sml
        }
    }

    private fun setStatusForUnknownEvent(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.unknown
        statusText = resourceHelper.getString(R.string.unknown)
    }

    private fun setStatusForFinishedEvent(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.done
        statusText = resourceHelper.getString(R.string.finished)
    }

    /**
     * Walk-ins get a composed text: the walk-in seated or partially seated label plus the party_of
     * text with partySize, joined by the seated_string format. Reservations get the plain seated
     * label.
     */
    private fun setStatusForSeatedEvent(
        reservationEvent: ReservationEvent,
        resourceHelper: ResourceHelper,
    ) {
        val reservation = reservationEvent.reservation

        if (reservation.isWalkIn) {
            val humanReadableString: String
            if (reservation.state == ReservationState.PartiallySeated) {
                statusIconResource = R.drawable.partially_seated
                humanReadableString = resourceHelper.getString(R.string.walkin_partially_seated)
            } else {
                statusIconResource = R.drawable.seated
                humanReadableString = resourceHelper.getString(R.string.walkin_seated)
            }
            statusText = resourceHelper.getString(
                R.string.seated_string,
                humanReadableString,
                resourceHelper.getString(R.string.party_of, reservation.partySize)
            )
        } else {
            if (reservation.state == ReservationState.PartiallySeated) {
                statusIconResource = R.drawable.partially_seated
                statusText = resourceHelper.getString(R.string.partially_seated)
            } else {
                statusIconResource = R.drawable.seated
                statusText = resourceHelper.getString(R.string.seated)
            }
        }

        // Tables are joined with the table_separator string, e.g. tables A and B become A,
        // separator, B as one string.
        if (reservation.assignedTables.size > 0) {
            primaryInfoIconResource = R.drawable.table_sml_selector
            primaryInfoText = reservation.assignedTables.joinToString(
                resourceHelper.getString(R.string.table_separator)
            )
        }

        // Server name goes to the secondary slot; setModifiedBy may replace it afterwards.
        reservation.server?.let {
            secondaryInfoIconResource = R.drawable.server_sml
            secondaryInfoText = it.name
        }
    }

    /**
     * Web waitlist entries get a remote-waitlist icon and also repeat the web source fields that
     * setSource already set for WEB.
     */
    private fun setStatusForAddedToWaitlistEvent(reservationEvent: ReservationEvent, resourceHelper: ResourceHelper) {
        val reservation = reservationEvent.reservation

        if (reservationEvent.source == ReservationEventSource.WEB) {
            statusIconResource = R.drawable.remote_waitlist_selected_
            sourceIconResource = R.drawable.web_reso
            sourceText = resourceHelper.getString(R.string.web)
        } else {
            statusIconResource = R.drawable.waitlist
        }

        statusText = resourceHelper.getString(R.string.waitlist)

        // quotedWait is converted to whole minutes before formatMinutes renders it as minutes,
        // hours, or hours and minutes.
        val formattedQuotedWaitTime = formatMinutes(reservation.quotedWait.toMinutes(), resourceHelper)

        primaryInfoIconResource = R.drawable.waitlist_sml
        primaryInfoText = resourceHelper.getString(R.string.waitlist_party_of, formattedQuotedWaitTime, reservation.partySize)
    }

    private fun setStatusForArrivedEvent(
        reservationEvent: ReservationEvent,
        resourceHelper: ResourceHelper,
    ) {
        val reservation = reservationEvent.reservation

        if (reservation.state == ReservationState.PartiallyArrived) {
            statusIconResource = R.drawable.partially_arrived
            statusText = resourceHelper.getString(R.string.partially_arrived)
        } else {
            statusIconResource = R.drawable.arrived_unconfirmed
            statusText = resourceHelper.getString(R.string.arrived)
        }

        val arrivedAt = reservation.arrivedAt
        if (arrivedAt != null) {
            // A negative difference is treated as early and a positive one as late; anything
            // within 5 minutes (300 seconds) either way, inclusive, adds no primary info.
            val differenceInSeconds = DateTimeUtils.differenceInSeconds(reservation.scheduledAt, arrivedAt)
            // Seconds per minute, used to round the difference to whole minutes.
            val granularity = 60L

            // Early arrivals round up to the next whole minute. For example, -421 seconds leaves a
            // remainder, so 421 - 1 + 60 = 480 seconds, shown as 8 minutes early.
            if (differenceInSeconds < -TimeUnit.MINUTES.toSeconds(5)) {
                var differenceInMinutes = Math.abs(differenceInSeconds)
                if (differenceInSeconds % granularity != 0L) {
                    differenceInMinutes = (Math.abs(differenceInSeconds) - Math.abs(differenceInSeconds) % granularity + granularity)
                }
                primaryInfoIconResource = R.drawable.waitlist_countdown
                primaryInfoText = resourceHelper.getString(R.string.minutes_early, TimeUnit.SECONDS.toMinutes(differenceInMinutes))
            } else if (differenceInSeconds > TimeUnit.MINUTES.toSeconds(5)) {
                var differenceInMinutes = Math.abs(differenceInSeconds)
                if (differenceInSeconds % granularity != 0L) {
                    differenceInMinutes = Math.abs(differenceInSeconds) - Math.abs(differenceInSeconds) % granularity
                }
                primaryInfoIconResource = R.drawable.waitlist_overtime
                primaryInfoText = resourceHelper.getString(R.string.minutes_late, TimeUnit.SECONDS.toMinutes(differenceInMinutes))
            }
        }
    }

    /**
     * Builds the booking message from the scheduled date as abbreviated month and day ("MMM d", in
     * the default locale) and the scheduled time in 12- or 24-hour form.
     */
    private fun setStatusForBookedEvent(reservationEvent: ReservationEvent, resourceHelper: ResourceHelper) {
        val reservation = reservationEvent.reservation

        val scheduledAt = reservation.scheduledAt
        val scheduledShortAt = scheduledAt.format(DateTimeFormatter.ofPattern("MMM d"))
        val scheduledShortTime = if (use24HrFormat) {
            DateTimeUtils.format24HrTimeOnly(scheduledAt)
        } else DateTimeUtils.format12HrTimeOnly(scheduledAt)

        // Normal booked message
        if (reservation.assignedTables.isNotEmpty()) {
            // The assigned tables are listed only when the assignment is fixed; otherwise only the
            // booked message is shown.
            this.setNormalBookedMessage(reservation, resourceHelper, scheduledShortAt, scheduledShortTime)
            // Fixed table assignment
            if (reservation.tablesAssignmentIsFixed) {
                primaryInfoIconResource = R.drawable.table_sml_selector
                primaryInfoText = reservation.assignedTables.joinToString(
                    resourceHelper.getString(R.string.table_separator)
                )
            }
        } else if (reservation.restaurant.isConnect) {
            // Connect restaurants show the normal booked message even without assigned tables
            this.setNormalBookedMessage(reservation, resourceHelper, scheduledShortAt, scheduledShortTime)
        } else {
            // No assigned tables so you are overbooked
            this.statusIconResource = R.drawable.res_icon_orphan
            this.setOverbookedMessage(reservation, resourceHelper, scheduledShortAt, scheduledShortTime)
        }

        // The reservation's origin takes precedence over the event source: WEB and PHONE overwrite
        // what setSource set, while other origins keep it.
        when (reservation.reservationSource) {
            Origin.WEB -> {
                this.sourceIconResource = R.drawable.web_reso
                this.sourceText = resourceHelper.getString(R.string.web)
            }
            Origin.PHONE -> {
                this.sourceIconResource = R.drawable.reso_history_client_phone
                this.sourceText = resourceHelper.getString(R.string.reservation_source_phone)
            }
            else -> {}
        }
    }

    /**
     * Reads the grocery flag from the reservation's restaurant and delegates to the overload
     * below, which picks the title string resource.
     */
    private fun ReservationEventViewModel.mapTableCategoryToTypeString(
        reservation: Reservation,
        resourceHelper: ResourceHelper
    ): String {
        val isGroceryEnabled = reservation.restaurant.isGroceryEnabled

        return this.mapTableCategoryToTypeString(
            reservation.tableCategory,
            isGroceryEnabled,
            resourceHelper
        )
    }

    private fun mapTableCategoryToTypeString(
        tableCategory: String?,
        isGroceryEnabled: Boolean,
        resourceHelper: ResourceHelper
    ): String {
        // A null category is passed to mapTableType as "", and the chosen TableType's title
        // resource depends on the grocery flag.
        val tableType = TableType.mapTableType(tableCategory ?: "")

        return resourceHelper.getString(tableType.getTitle(isGroceryEnabled))
    }

    private fun ReservationEventViewModel.setNormalBookedMessage(
        reservation: Reservation,
        resourceHelper: ResourceHelper,
        scheduledShortAt: String,
        scheduledShortTime: String
    ) {
        // Null or blank categories fall through to the plain booked text; the return keeps that
        // text from overwriting the category version.
        reservation.tableCategory?.let {
            if (it.isNotBlank()) {
                this.statusText = resourceHelper.getString(
                    R.string.reso_event_booked_with_table_category,
                     scheduledShortAt,
                     scheduledShortTime,
                     reservation.partySize,
                     this.mapTableCategoryToTypeString(reservation, resourceHelper)
                )
                return
            }
        }

        this.statusText = resourceHelper.getString(
            R.string.reso_event_booked,
            scheduledShortAt,
            scheduledShortTime,
            reservation.partySize
        )
    }

    private fun ReservationEventViewModel.setOverbookedMessage(
        reservation: Reservation, resourceHelper: ResourceHelper, scheduledShortAt: String, scheduledShortTime: String
    ) {
        // Unlike the normal message, this checks only for null, so a blank category still uses the
        // with-category text.
        val message = if (reservation.tableCategory != null) {
            resourceHelper.getString(R.string.reso_event_overbooked_with_table_category,
                scheduledShortAt,
                scheduledShortTime,
                reservation.partySize,
                this.mapTableCategoryToTypeString(reservation, resourceHelper)
            )
        } else {
            resourceHelper.getString(R.string.reso_event_overbooked, scheduledShortAt, scheduledShortTime, reservation.partySize)
        }

        this.statusText = message
    }

    /**
     * Only edits that updateEventType left as EDITED reach here. The field names must match
     * Reservation field names, the same ones the reflection lookup uses. An unlisted field shows
     * its raw name, or a fixed fallback text when editedField is null.
     */
    private fun setStatusForEditedEvent(reservationEvent: ReservationEvent, resourceHelper: ResourceHelper) {
        when (reservationEvent.editedField) {
            "seatedAt" -> setStatusWhenSeatedAtEdited(resourceHelper)
            "scheduledAt" -> setStatusWhenScheduledAtEdited(resourceHelper, reservationEvent)
            "tablesAssignmentIsFixed" -> setStatusWhenTablesFixedEdited(resourceHelper, reservationEvent)
            "assignedTables" -> setStatusWhenTablesEdited(resourceHelper, reservationEvent)
            "openTableTags", "tags" -> setStatusWhenTagsEdited(resourceHelper)
            "creditCardId" -> setStatusWhenCreditCardIdEdited(resourceHelper, reservationEvent)
            "venueNotes" -> setStatusWhenVenueNotesEdited(resourceHelper)
            "server" -> setStatusWhenServerEdited(resourceHelper, reservationEvent)
            "dinerNotes" -> setStatusWhenDinerNotesEdited(resourceHelper)
            "state" -> setStatusWhenStateEdited(resourceHelper, reservationEvent)
            "turnTime" -> setStatusWhenTurnTimeEdited(resourceHelper, reservationEvent)
            "partySize" -> setStatusWhenPartySizeEdited(resourceHelper, reservationEvent)
            "guest" -> setStatusWhenGuestEdited(resourceHelper)
            "tableCategory" -> setStatusWhenTableCategoryEdited(resourceHelper, reservationEvent)
            "quotedWait" -> setStatusWhenQuotedWaitTimeEdited(resourceHelper, reservationEvent)
            else -> {
                statusText = reservationEvent.editedField ?: "missing edited field"
            }
        }
    }

    /**
     * The new party size is always shown. The turn time is added when it differs from the previous
     * state's, and also whenever there is no previous state, since comparing with null counts as
     * different. For example, 90 minutes gives hours 1 and minutes 30.
     */
    private fun setStatusWhenPartySizeEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_party_details
        statusText = resourceHelper.getString(R.string.party_size_changed, reservationEvent.reservation.partySize)

        if (reservationEvent.reservation.turnTime != reservationEvent.previousState?.turnTime) {
            primaryInfoIconResource = R.drawable.adjust_turn_time
            primaryInfoText = resourceHelper.getString(
                R.string.display_hours_minutes,
                reservationEvent.reservation.turnTime.toHoursPart(),
                reservationEvent.reservation.turnTime.toMinutesPart()
            )
        }
    }

    /**
     * The new turn time is reduced to whole minutes and rendered by formatMinutes.
     */
    private fun setStatusWhenTurnTimeEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_party_details
        val humanFriendlyTurnTime = formatMinutes(reservationEvent.reservation.turnTime.toMinutes(), resourceHelper)
        statusText = resourceHelper.getString(R.string.turn_time_changed_text, humanFriendlyTurnTime)
    }

    /**
     * The status is a fixed quoted label; the primary line carries the formatted quoted wait.
     */
    private fun setStatusWhenQuotedWaitTimeEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_party_details
        statusText = resourceHelper.getString(R.string.quoted)

        val humanFriendlyQuotedWaitTime = formatMinutes(reservationEvent.reservation.quotedWait.toMinutes(), resourceHelper)
        primaryInfoIconResource = R.drawable.waitlist
        primaryInfoText = resourceHelper.getString(R.string.estimated_wait_time, humanFriendlyQuotedWaitTime)
    }

    /**
     * Without a server name the primary info stays unset; only the switched-server status is
     * shown.
     */
    private fun setStatusWhenServerEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_party_details
        statusText = resourceHelper.getString(R.string.switched_server)

        if (reservationEvent.reservation.server?.name != null) {
            primaryInfoIconResource = R.drawable.server_sml
            primaryInfoText = reservationEvent.reservation.server?.name!!
        }
    }

    /**
     * Sets nothing when there is no previous state. For example, a move from 7 pm to 8 pm on the
     * same day shows only the new time, and a move to the next day at the same hour and minute
     * shows only the new date.
     */
    private fun setStatusWhenScheduledAtEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        if (reservationEvent.previousState != null) {
            statusIconResource = R.drawable.time_resotimeline

            val previousTime = reservationEvent.previousState?.scheduledAt
            val newTime = reservationEvent.reservation.scheduledAt

            if (previousTime != null) {
                // If the Year and the Day of Year match, then the Date didn't change, but the Time did
                if ((newTime.year == previousTime.year) && (newTime.dayOfYear == previousTime.dayOfYear)) {
                    val formattedTime: String = if (use24HrFormat) {
                        DateTimeUtils.format24HrTimeOnly(newTime)
                    } else DateTimeUtils.format12HrTimeOnly(newTime)

                    statusText = resourceHelper.getString(R.string.scheduled_at_time_changed, formattedTime)
                } else if ((newTime.hour == previousTime.hour) && (newTime.minute == previousTime.minute)) {
                    // Check if hour and minute fields match; only difference is that the date has changed
                    val formattedDate: String = newTime.format(DateTimeFormatter.ofPattern("MMM d"))

                    statusText = resourceHelper.getString(R.string.scheduled_at_date_changed, formattedDate)
                } else {
                    // Date and Time were both changed
                    val formattedTime: String = if (use24HrFormat) {
                        DateTimeUtils.format24HrTimeOnly(newTime)
                    } else DateTimeUtils.format12HrTimeOnly(newTime)
                    val formattedDate: String = newTime.format(DateTimeFormatter.ofPattern("MMM d"))

                    statusText = resourceHelper.getString(
                        R.string.scheduled_at_date_and_time_changed,
                        formattedDate,
                        formattedTime
                    )
                }
            }
        }
    }

    /**
     * Reached only when seatedAt was cleared, because a non-null seatedAt was rewritten to SEATED
     * earlier, so this edit reads as unseated.
     */
    private fun setStatusWhenSeatedAtEdited(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.unseat_reso
        statusText = resourceHelper.getString(R.string.unseated)
    }

    private fun setStatusWhenVenueNotesEdited(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.res_icon_notes
        statusText = resourceHelper.getString(R.string.visit_notes_updated)
    }

    private fun setStatusWhenDinerNotesEdited(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.res_icon_notes
        statusText = resourceHelper.getString(R.string.diner_notes_updated)
    }

    /**
     * The text depends only on whether a card id is present now: present reads as added, null as
     * removed.
     */
    private fun setStatusWhenCreditCardIdEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_party_details
        if (reservationEvent.reservation.creditCardId != null) {
            statusText = resourceHelper.getString(R.string.credit_card_added)
        } else {
            statusText = resourceHelper.getString(R.string.credit_card_removed)
        }
    }

    private fun setStatusWhenTagsEdited(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.res_icon_notes
        statusText = resourceHelper.getString(R.string.tags_updated)
    }

    /**
     * With tables, the status reads as a move if the reservation is seated, otherwise as changed
     * or recommended depending on whether the assignment is fixed. With no tables, in-house edits
     * read as overbooked and all other sources as a setup problem.
     */
    private fun setStatusWhenTablesEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        if (reservationEvent.reservation.assignedTables.size > 0) {
            statusIconResource = R.drawable.res_icon_assignment

            if (reservationEvent.reservation.state.isSeated) {
                statusText = resourceHelper.getString(R.string.moved)
            } else if (reservationEvent.reservation.tablesAssignmentIsFixed) {
                statusText = resourceHelper.getString(R.string.assignment_changed)
            } else {
                statusText = resourceHelper.getString(R.string.recommended_assignment)
            }

            primaryInfoIconResource = R.drawable.table_sml_selector
            primaryInfoText = reservationEvent.reservation.assignedTables.joinToString(
                resourceHelper.getString(R.string.table_separator)
            )
        } else {
            statusIconResource = R.drawable.res_icon_orphan

            if (reservationEvent.source == ReservationEventSource.INHOUSE) {
                statusText = resourceHelper.getString(R.string.overbooked)
            } else {
                statusText = resourceHelper.getString(R.string.problem_setup_change)
            }
        }
    }

    /**
     * Fixing an assignment lists the tables when there are any. Unfixing it switches to the orphan
     * icon only when no tables remain.
     */
    private fun setStatusWhenTablesFixedEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.res_icon_assignment

        if (reservationEvent.reservation.tablesAssignmentIsFixed) {
            statusText = resourceHelper.getString(R.string.assigned)

            if (reservationEvent.reservation.assignedTables.size > 0) {
                primaryInfoIconResource = R.drawable.table_sml_selector
                primaryInfoText = reservationEvent.reservation.assignedTables.joinToString(
                    resourceHelper.getString(R.string.table_separator)
                )
            }
        } else {
            statusText = resourceHelper.getString(R.string.assignment_removed)

            if (reservationEvent.reservation.assignedTables.size == 0) {
                statusIconResource = R.drawable.res_icon_orphan
            }
        }
    }

    private fun setStatusWhenGuestEdited(resourceHelper: ResourceHelper) {
        statusIconResource = R.drawable.res_icon_party_details
        statusText = resourceHelper.getString(R.string.guest_updated)
    }

    /**
     * The description is filled with the joined assigned tables, not with the new category value.
     */
    private fun setStatusWhenTableCategoryEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusIconResource = R.drawable.table_icon_selector
        statusText = resourceHelper.getString(
            R.string.table_changed_description,
            reservationEvent.reservation.assignedTables.joinToString(resourceHelper.getString(R.string.table_separator))
        )
    }

    /**
     * The label comes from getHistoryLabel, which compares the new state with previousState. The
     * status icon keeps the default set by setStatusIcon.
     */
    private fun setStatusWhenStateEdited(
        resourceHelper: ResourceHelper,
        reservationEvent: ReservationEvent
    ) {
        statusText = reservationEvent.reservation.getHistoryLabel(reservationEvent.previousState, resourceHelper)
    }

    /**
     * Formats the time the event happened, not the reservation's scheduled time.
     */
    private fun setTime(reservationEvent: ReservationEvent) {
        val date = reservationEvent.date

        time = if (use24HrFormat) {
            DateTimeUtils.format24HrTimeOnly(date)
        } else DateTimeUtils.format12HrTimeOnly(date)
    }

    /**
     * Input is in minutes. For example, 45 gives the minutes text with 45, 90 gives hours and
     * minutes with 1 and 30, and 120 gives the hours text with 2. Negative values fall into the
     * minutes case.
     */
    private fun formatMinutes(turnTime: Long, resourceHelper: ResourceHelper): String {
        var formattedTurnTime: String

        if (turnTime < 60) {
            formattedTurnTime = resourceHelper.getString(R.string.display_minutes, turnTime)
        } else if (turnTime % 60 > 0) {
            formattedTurnTime = resourceHelper.getString(R.string.display_hours_minutes, turnTime / 60, (turnTime % 60))
        } else {
            formattedTurnTime = resourceHelper.getString(R.string.display_hours, turnTime / 60)
        }

        return formattedTurnTime
    }
}
