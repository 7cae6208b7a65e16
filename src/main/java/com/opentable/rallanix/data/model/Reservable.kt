/*
 * Describes what any reservation-like entry exposes: its id, its state, and whether and how it
 * sits on a waitlist.
 */
package com.opentable.rallanix.data.model

import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.WaitListChatNotificationStatus
import org.threeten.bp.LocalDateTime

interface Reservable {
    val id: String
    val state: ReservationState
    /**
     * A non-null time is the only thing that makes isOnWaitlist true.
     */
    val addedToWaitListAt: LocalDateTime?
    val isOnWaitlist get() = addedToWaitListAt != null
    val isRemoteWaitlist: Boolean
    val waitListChatNotification: WaitListChatNotificationStatus?
}
