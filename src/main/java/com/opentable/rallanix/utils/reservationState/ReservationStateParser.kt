/*
 * Chooses the drawable and string resources that show a reservation's state in a list. The
 * right-column icon runs a chain of fallbacks: first the seated-state icon, then a wait-list
 * notification error icon, then a table or pre-assign icon. That chain reuses the state-to-icon
 * map and a private check for showing table details. The left-column icon uses the same map for
 * states in beforeStartStates. Labels come from a separate state-to-string map that has one
 * wait-list override.
 */
package com.opentable.rallanix.utils.reservationState

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.reservation.completedStates
import com.opentable.rallanix.data.model.reservation.seatedStates

class ReservationStateParser {

    /**
     * Returns false whenever the reservation has no tables. Otherwise Cancelled and NoShow are
     * excluded, and any other state passes if it is completed or seated, or if the tables are
     * fixed or system-assigned. For example, a Confirmed reservation with tables and tablesFixed
     * true passes, but the same reservation in NoShow does not.
     */
    private fun shouldShowTableDescription(reservation: Reservation): Boolean {
        if (!reservation.hasTables) return false

        return reservation.state !in listOf(
            ReservationState.Cancelled,
            ReservationState.NoShow,
        ) &&
            (
                reservation.state in completedStates ||
                    reservation.state in seatedStates ||
                    reservation.tablesFixed ||
                    reservation.hasSystemAssignedTables
                )
    }

    /**
     * Takes the first non-null result of three steps, so it always returns a resource. Example: a
     * reservation in a seated state that maps to no icon and is on the wait list skips the unknown
     * icon. It then gets ic_negative if its chat notification has an error code, and otherwise
     * table_sml or the pre-assign icon.
     */
    fun getStatusIconForListRightColumn(reservation: Reservation): Int =
        reservation.state.takeIf { it in seatedStates }
            ?.run {
                // Falls back to the unknown icon only for reservations that are not on the wait list
                iconForReservationState(reservation.state)
                    ?: if (reservation.addedToWaitListAt == null) {
                        R.drawable.unknown
                    } else {
                        null
                    }
            }
            ?: if (reservation.addedToWaitListAt != null &&
                reservation.waitListChatNotification?.notificationErrorCode != null
            ) {
                R.drawable.ic_negative
            } else {
                null
            }
                ?: if (shouldShowTableDescription(reservation)) {
                    R.drawable.table_sml
                } else {
                    R.drawable.ic_seat_pre_assign_ash_lighter
                }

    /**
     * Every state in beforeStartStates has an icon in iconForReservationState, so the result is
     * null exactly when the state is outside that list.
     */
    fun getStatusIconForListLeftColumn(reservation: Reservation): Int? =
        reservation.state.takeIf { it in beforeStartStates }
            ?.run { iconForReservationState(reservation.state) }

    /**
     * Exhaustive over ReservationState with no else, so a new state fails to compile until it is
     * placed here; null means the state shows no icon.
     */
    fun iconForReservationState(state: ReservationState): Int? =
        when (state) {
            ReservationState.PartiallySeated -> R.drawable.partially_seated
            ReservationState.Seated -> R.drawable.seated
            ReservationState.Appetizer -> R.drawable.appetizer
            ReservationState.Entree -> R.drawable.entree
            ReservationState.Dessert -> R.drawable.dessert
            ReservationState.Cleared -> R.drawable.ic_cleared_fill
            ReservationState.CheckDropped -> R.drawable.dropped_check
            ReservationState.Paid -> R.drawable.paid
            ReservationState.BusTable -> R.drawable.bussing
            ReservationState.LeftMessage -> R.drawable.icon_leftmessage
            ReservationState.Confirmed -> R.drawable.confirmed
            ReservationState.Late -> R.drawable.ic_running_late_fill
            ReservationState.AllArrived -> R.drawable.arrived
            ReservationState.PartiallyArrived -> R.drawable.partially_arrived
            ReservationState.Cancelled -> R.drawable.cancelled
            ReservationState.NoShow -> R.drawable.noshow
            ReservationState.AssumedSeated,
            ReservationState.AssumedDone,
            ReservationState.Done,
            ReservationState.WrongNumber,
            ReservationState.NotConfirmed,
            ReservationState.NoAnswer,
            ReservationState.Paged1,
            ReservationState.Paged2,
            ReservationState.Paged3,
            ReservationState.Unknown,
                -> null
        }

    /**
     * Only isWaiting is read from the reservation, and the label follows the given state, which
     * may differ from reservation.state. A waiting reservation in NotConfirmed gets the wait-list
     * label instead of the not-confirmed one.
     */
    fun labelForReservationState(state: ReservationState, reservation: Reservation): Int =
        if (reservation.isWaiting && state == ReservationState.NotConfirmed) {
            R.string.waitlist
        } else {
            when (state) {
                ReservationState.PartiallySeated -> R.string.reservation_state_partially_seated
                ReservationState.Seated -> R.string.reservation_state_seated
                ReservationState.Appetizer -> R.string.reservation_state_appetizer
                ReservationState.Entree -> R.string.reservation_state_entree
                ReservationState.Dessert -> R.string.reservation_state_dessert
                ReservationState.Cleared -> R.string.reservation_state_cleared
                ReservationState.CheckDropped -> R.string.reservation_state_check_dropped
                ReservationState.Paid -> R.string.reservation_state_paid
                ReservationState.Done -> R.string.reservation_state_finished
                ReservationState.BusTable -> R.string.reservation_state_bussing_needed
                ReservationState.AssumedSeated -> R.string.reservation_state_assumed_seated
                ReservationState.AssumedDone -> R.string.reservation_state_assumed_done
                ReservationState.LeftMessage -> R.string.reservation_state_left_message
                ReservationState.NoAnswer -> R.string.reservation_state_no_answer
                ReservationState.Paged1 -> R.string.reservation_state_paged1
                ReservationState.Paged2 -> R.string.reservation_state_paged2
                ReservationState.Paged3 -> R.string.reservation_state_paged3
                ReservationState.WrongNumber -> R.string.reservation_state_wrong_number
                ReservationState.Confirmed -> R.string.reservation_state_confirmed
                ReservationState.NotConfirmed -> R.string.reservation_state_not_confirmed
                ReservationState.Late -> R.string.reservation_state_running_late
                ReservationState.AllArrived -> R.string.reservation_state_arrived
                ReservationState.PartiallyArrived -> R.string.reservation_state_partially_arrived
                ReservationState.Cancelled -> R.string.reservation_state_cancelled
                ReservationState.Unknown -> R.string.unknown
                ReservationState.NoShow -> R.string.reservation_state_noshow
            }
        }
}
