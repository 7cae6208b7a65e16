/*
 * Immutable summary of one reservation: its schedule, party size, tables, origin, notes, tags,
 * server and a sequence id. The waitlist and state fields override Reservable, so code typed
 * against that interface can read them.
 */
package com.opentable.rallanix.data.model

import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.WaitListChatNotificationStatus
import org.threeten.bp.LocalDateTime

/**
 * Only addedToWaitListAt, openTableNotes and server have defaults, so every other argument must be
 * passed when constructing.
 */
data class ReservationSummary(
    override val id: String,
    override val state: ReservationState,
    override val addedToWaitListAt: LocalDateTime? = null,
    override val waitListChatNotification: WaitListChatNotificationStatus?,
    override val isRemoteWaitlist: Boolean,
    val scheduled: LocalDateTime,
    val partySize: Int,

    val tables: List<String>,
    val origin: Origin,
    val openTableNotes: String? = null,
    val openTableTags: List<Tag>,
    val server: String? = null,
    val sequenceId: Long
) : Reservable
