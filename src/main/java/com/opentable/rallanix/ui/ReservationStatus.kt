/*
 * Maps a reservation's state and its waitlist chat notification to Android string and drawable
 * resource ids for a status label, a status icon and a history entry. statusLabel tries a
 * messaging-aware label first and falls back to a plain per-state label. statusIcon works the same
 * way: it uses a messaging image when shouldIncludeMessagingForImage allows it and
 * imageForNotificationStatus finds one, and otherwise a per-state icon in small or large size.
 * historyLabel builds on statusLabel and turns ids into text through the given ResourceHelper. No
 * state is kept between calls; each function reads only its receiver and arguments.
 */
package com.opentable.rallanix.ui

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.Reservable
import com.opentable.rallanix.data.model.reservation.NotificationChannel
import com.opentable.rallanix.data.model.reservation.NotificationStatus
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.utils.ResourceHelper

@Suppress("LargeClass")
object ReservationStatus {

    /**
     * Returns a string resource id. The messaging label wins whenever messagingDisplayName yields
     * one, so the per-state label shows only when it returns null.
     */
    fun Reservable.statusLabel(): Int {
        return messagingDisplayName() ?: nonWaitlistLabel()
    }

    /**
     * Returns null unless a messaging or waitlist label applies. Example: an unconfirmed waitlist
     * party with a DinerConfirmed notification passes the gate and gets the on-their-way label.
     * The same party with only a Waiting notification matches no inner case and falls through to
     * the generic waitlist label.
     */
    private fun Reservable.messagingDisplayName(): Int? {
        val statusRes = when {
            displayNameShouldIncludeMessaging() -> when {
                isConfirmedByRemoteMessage() -> {
                    if (isOnWaitlist) {
                        R.string.reservation_state_guest_on_their_way
                    } else {
                        R.string.reservation_state_confirmed_guest
                    }
                }
                notificationStatusEquals(NotificationStatus.DinerCancelled) -> {
                    R.string.reservation_state_cancelled_guest
                }
                state == ReservationState.NotConfirmed &&
                    isOnWaitlist &&
                    notificationStatusEquals(NotificationStatus.TableReady) -> {
                    R.string.reservation_state_table_ready
                }
                else -> null
            }
            else -> null
        }
        // Fallback for unconfirmed parties that are on the waitlist or flagged as remote waitlist
        // but got no messaging label. The else branch just returns the null statusRes.
        return statusRes ?: if (state == ReservationState.NotConfirmed && (isOnWaitlist || isRemoteWaitlist)) {
            R.string.waitlist
        } else {
            statusRes
        }
    }

    /**
     * The gate allows an unconfirmed waitlist party, a confirmed non-waitlist reservation, or a
     * diner cancellation while the state is in the remote-cancelled set. && binds tighter than ||,
     * so each line is one whole alternative.
     */
    private fun Reservable.displayNameShouldIncludeMessaging() = isOnWaitlist && state == ReservationState.NotConfirmed ||
        !isOnWaitlist && state == ReservationState.Confirmed ||
        notificationStatusEquals(NotificationStatus.DinerCancelled) && state.isReservationRemoteCancelledStates

    /**
     * False when there is no chat notification, because the ?. chain yields null and null never
     * equals the non-null status.
     */
    fun Reservable.notificationStatusEquals(status: NotificationStatus) =
        waitListChatNotification?.notificationStatus == status

    /**
     * Parsed as DinerConfirmed || (Reminded && Confirmed). A diner confirmation counts in any
     * state, but a reminder counts only once the state is Confirmed.
     */
    private fun Reservable.isConfirmedByRemoteMessage() =
        notificationStatusEquals(NotificationStatus.DinerConfirmed) ||
            notificationStatusEquals(NotificationStatus.Reminded) &&
            state == ReservationState.Confirmed

    /**
     * imageForNotificationStatus is evaluated twice, once for the null check and once for the
     * result. Without a messaging image, an unconfirmed waitlist party gets the remote-waitlist
     * icon or the empty drawable. Every other case gets the per-state icon in the requested size.
     */
    fun Reservable.statusIcon(small: Boolean = false): Int {
        return if (shouldIncludeMessagingForImage() && imageForNotificationStatus(small) != null) {
            imageForNotificationStatus(small)!!
        } else {
            when {
                state == ReservationState.NotConfirmed && isOnWaitlist -> {
                    if (isRemoteWaitlist) {
                        if (small) {
                            R.drawable.remote_waitlist_15pt
                        } else {
                            R.drawable.remote_waitlist_unselected_
                        }
                    } else {
                        R.drawable.empty
                    }
                }
                else ->
                    if (small) {
                        littleIcon(state)
                    } else {
                        bigIcon(state)
                    }
            }
        }
    }

    /**
     * A messaging error overrides every notification status. Otherwise the branches are tried in
     * order, so a waitlist TableReady beats Reminded. DinerConfirmed yields an image only for
     * waitlist parties, where arrival state outranks the remote flag. Null means no case fits, and
     * statusIcon then uses the state icon.
     */
    private fun Reservable.imageForNotificationStatus(small: Boolean): Int? {
        return if (hasMessagingError()) {
            messagingErrorIcon(small)
        } else {
            when {
                isOnWaitlist && notificationStatusEquals(NotificationStatus.TableReady) ->
                    when {
                        isRemoteWaitlist -> if (small) {
                            R.drawable.remote_messaged_15pt
                        } else {
                            R.drawable.remote_messaged_unselected_
                        }
                        small -> R.drawable.onsite_messaged_15pt
                        else -> R.drawable.onsite_messaged_unselected_
                    }
                // Reminded shows the remote-messaged image whatever the waitlist flag or state.
                notificationStatusEquals(NotificationStatus.Reminded) ->
                    if (small) {
                        R.drawable.remote_messaged_15pt
                    } else {
                        R.drawable.remote_messaged_unselected_
                    }
                notificationStatusEquals(NotificationStatus.DinerConfirmed) && isOnWaitlist ->
                    when {
                        state == ReservationState.PartiallyArrived ->
                            if (small) {
                                R.drawable.partially_arrived_15pt
                            } else {
                                R.drawable.partiallyarrived_unconfirmed
                            }
                        state == ReservationState.AllArrived ->
                            if (small) {
                                R.drawable.arrived_15pt
                            } else {
                                R.drawable.arrived
                            }
                        isRemoteWaitlist ->
                            if (small) {
                                R.drawable.remote_confirmed_15pt
                            } else {
                                R.drawable.remote_confirmed_unselected_
                            }
                        else ->
                            if (small) {
                                R.drawable.waitlist_confirmed_15pt
                            } else {
                                R.drawable.waitlist_confirmed
                            }
                    }
                // DinerCancelled yields the cancelled image for waitlist and non-waitlist
                // reservations alike.
                notificationStatusEquals(NotificationStatus.DinerCancelled) ->
                    if (small) {
                        R.drawable.cancelled_15pt
                    } else {
                        R.drawable.cancelled_requested
                    }
                else -> null
            }
        }
    }

    /**
     * For waitlist parties, arrival state is checked before the remote flag, and the two arrival
     * variants ignore small. Non-waitlist reservations get the single generic error icon in either
     * size.
     */
    private fun Reservable.messagingErrorIcon(small: Boolean): Int {
        return if (isOnWaitlist) {
            when {
                state == ReservationState.PartiallyArrived -> R.drawable.partiallyarrived_error_remote_message
                state == ReservationState.AllArrived -> R.drawable.arrived_error_remote_message
                isRemoteWaitlist -> if (small) {
                    R.drawable.remote_waitlist_error_15pt
                } else {
                    R.drawable.remote_message_error_waitlist
                }
                else -> if (small) {
                    R.drawable.waitlist_error_remote_message
                } else {
                    R.drawable.waitlist_error_remote_message
                }
            }
        } else {
            R.drawable.error_remote_message
        }
    }

    /**
     * Any non-null error code counts as an error, and a missing notification counts as none.
     */
    private fun Reservable.hasMessagingError() = waitListChatNotification?.notificationErrorCode != null

    // The first matching case decides whether the messaging image replaces the state icon.
    private fun Reservable.shouldIncludeMessagingForImage() = when {
        isOnWaitlist && state == ReservationState.NotConfirmed && isConfirmedByRemoteMessage() -> true
        // A diner cancellation on the waitlist shows its image only while the state is in the
        // remote-cancelled set and is not Cancelled itself.
        isOnWaitlist && state != ReservationState.Cancelled &&
            state.isReservationRemoteCancelledStates &&
            notificationStatusEquals(NotificationStatus.DinerCancelled) -> true
        // A plain Waiting notification without an error keeps the state icon. With an error code
        // this case is skipped, and the later isOnWaitlist branch decides.
        isOnWaitlist && state == ReservationState.NotConfirmed &&
            notificationStatusEquals(NotificationStatus.Waiting) &&
            !hasMessagingError() -> false
        !isOnWaitlist && state == ReservationState.NotConfirmed &&
            notificationStatusEquals(NotificationStatus.DinerCancelled) -> false
        // Also covers confirmed non-waitlist reservations. For example, Confirmed with only a
        // Waiting notification returns false here, so statusIcon shows the done icon.
        state == ReservationState.Confirmed && !isConfirmedByRemoteMessage() -> false
        // The remaining waitlist cases defer to state sets, using a separate set when a messaging
        // error is present. Non-waitlist reservations that get past this show messaging only while
        // NotConfirmed.
        isOnWaitlist ->
            if (hasMessagingError()) {
                state.isWaitlistMessagingErrorImageStates
            } else {
                state.isWaitlistMessagingImageStates
            }
        else -> state == ReservationState.NotConfirmed
    }

    /**
     * Large per-state icon. States not listed, such as Paged1 to Paged3, NoAnswer, WrongNumber and
     * Unknown, get the unknown drawable through the else branch.
     */
    private fun bigIcon(state: ReservationState): Int = when (state) {
        ReservationState.Cancelled -> R.drawable.cancelled
        ReservationState.NoShow -> R.drawable.noshow
        ReservationState.Confirmed -> R.drawable.done
        // These four states all map to the empty drawable, so no distinct icon shows for them.
        ReservationState.NotConfirmed, ReservationState.Done, ReservationState.AssumedSeated, ReservationState.AssumedDone -> R.drawable.empty
        ReservationState.Seated -> R.drawable.seated
        ReservationState.PartiallySeated -> R.drawable.partially_seated
        ReservationState.Appetizer -> R.drawable.appetizer
        ReservationState.Entree -> R.drawable.entree
        ReservationState.Dessert -> R.drawable.dessert
        ReservationState.Paid -> R.drawable.paid
        ReservationState.BusTable -> R.drawable.bussing
        ReservationState.Cleared -> R.drawable.ic_cleared_fill
        ReservationState.LeftMessage -> R.drawable.icon_leftmessage
        ReservationState.Late -> R.drawable.ic_running_late_fill
        ReservationState.CheckDropped -> R.drawable.dropped_check
        ReservationState.PartiallyArrived -> R.drawable.partially_arrived
        ReservationState.AllArrived -> R.drawable.arrived
        else -> R.drawable.unknown
    }

    /**
     * Mirrors bigIcon case for case with the small or 15pt drawables, and the same unlisted states
     * fall to the small unknown drawable.
     */
    private fun littleIcon(state: ReservationState): Int = when (state) {
        ReservationState.Cancelled -> R.drawable.cancelled_15pt
        ReservationState.NoShow -> R.drawable.noshow_15pt
        ReservationState.Confirmed -> R.drawable.done_15pt
        ReservationState.NotConfirmed, ReservationState.Done, ReservationState.AssumedSeated, ReservationState.AssumedDone -> R.drawable.empty
        ReservationState.Seated -> R.drawable.seated_15pt
        ReservationState.PartiallySeated -> R.drawable.partially_seated_15pt
        ReservationState.Appetizer -> R.drawable.appetizer_small
        ReservationState.Entree -> R.drawable.entree_small
        ReservationState.Dessert -> R.drawable.dessert_small
        ReservationState.Paid -> R.drawable.paid_small
        ReservationState.BusTable -> R.drawable.bussing_small
        ReservationState.Cleared -> R.drawable.ic_cleared_fill_small
        ReservationState.LeftMessage -> R.drawable.leftmessage_small_iphone
        ReservationState.Late -> R.drawable.ic_running_late_fill_small
        ReservationState.CheckDropped -> R.drawable.dropped_check_15pt
        ReservationState.PartiallyArrived -> R.drawable.partially_arrived_15pt
        ReservationState.AllArrived -> R.drawable.arrived_15pt
        else -> R.drawable.unknown_15pt
    }

    /**
     * Has no else branch, so the when must be exhaustive over ReservationState, and any new state
     * needs a label here before the code compiles.
     */
    fun Reservable.nonWaitlistLabel(): Int {
        return when (state) {
            ReservationState.Cancelled -> R.string.reservation_state_cancelled
            ReservationState.NoShow -> R.string.reservation_state_noshow
            ReservationState.Confirmed -> R.string.reservation_state_confirmed
            ReservationState.NotConfirmed -> R.string.reservation_state_not_confirmed
            ReservationState.Seated -> R.string.reservation_state_seated
            ReservationState.PartiallySeated -> R.string.reservation_state_partially_seated
            ReservationState.Done -> R.string.reservation_state_finished
            ReservationState.Cleared -> R.string.reservation_state_cleared
            ReservationState.AssumedSeated -> R.string.reservation_state_assumed_seated
            ReservationState.AssumedDone -> R.string.reservation_state_assumed_done
            ReservationState.Appetizer -> R.string.reservation_state_appetizer
            ReservationState.Entree -> R.string.reservation_state_entree
            ReservationState.Dessert -> R.string.reservation_state_dessert
            ReservationState.Paid -> R.string.reservation_state_paid
            ReservationState.BusTable -> R.string.reservation_state_bussing_needed
            ReservationState.Late -> R.string.reservation_state_running_late
            ReservationState.LeftMessage -> R.string.reservation_state_left_message
            ReservationState.CheckDropped -> R.string.reservation_state_check_dropped
            ReservationState.Paged1 -> R.string.reservation_state_paged1
            ReservationState.Paged2 -> R.string.reservation_state_paged2
            ReservationState.Paged3 -> R.string.reservation_state_paged3
            ReservationState.NoAnswer -> R.string.reservation_state_no_answer
            ReservationState.WrongNumber -> R.string.reservation_state_wrong_number
            ReservationState.PartiallyArrived -> R.string.reservation_state_partially_arrived
            ReservationState.AllArrived -> R.string.reservation_state_arrived
            ReservationState.Unknown -> R.string.unknown
        }
    }

    /**
     * A null notification channel is treated as Unknown and gets the plain confirmed wording,
     * while SMS and email get their own wording.
     */
    fun Reservation.historyLabel(previousState: Reservation?, resourceHelper: ResourceHelper): String =
        when {
            state == ReservationState.Confirmed -> when (notificationChannel ?: NotificationChannel.Unknown) {
                NotificationChannel.Unknown -> resourceHelper.getString(R.string.reservation_state_confirmed)
                NotificationChannel.Sms -> resourceHelper.getString(R.string.reservation_state_confirmed_sms)
                NotificationChannel.Email -> resourceHelper.getString(R.string.reservation_state_confirmed_email)
            }
            // Only a change in lateness gets the formatted line. Previous 10 and now 15 gives the
            // format with 15, and a null previousState with 15 also counts as a change. Equal
            // minutes, or a null current value, fall to statusLabel, which keeps the !! below from
            // firing on null.
            state == ReservationState.Late &&
                previousState?.minutesLate != minutesLate && minutesLate != null ->
                resourceHelper.getString(R.string.reservation_state_running_late_format, minutesLate!!)
            else -> {
                // statusLabel returns R.string.unknown only through nonWaitlistLabel's Unknown
                // state, since messagingDisplayName never yields it. Only then do the cancelled
                // and completed checks pick a wording, with "removed" used for on-site waitlist
                // parties.
                val label = statusLabel()
                when {
                    label != R.string.unknown -> resourceHelper.getString(label)
                    state.isCancelled -> if (isOnWaitlist &&
                        !isRemoteWaitlist
                    ) {
                        resourceHelper.getString(R.string.reservation_state_removed)
                    } else {
                        resourceHelper.getString(R.string.reservation_state_cancelled)
                    }
                    state.isCompletedVisit -> resourceHelper.getString(R.string.reservation_state_finished)
                    else -> resourceHelper.getString(R.string.reservation_state_updated)
                }
            }
        }
}
