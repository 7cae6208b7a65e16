/*
 * Turns the changed field types recorded by a restaurant change tracker into analytics events for
 * one reservation update. processTrackingForReservationUpdate walks the keys of the tracker's
 * changes map and hands each one to eventCollection, which maps five commit types to their own
 * analytics call and ignores the rest. Afterwards a single tags event is sent if reservation tags
 * or guest tags changed.
 */
package com.opentable.rallanix.ui.reservation

import com.opentable.rallanix.analytics.ReservationDetailsAnalytics
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.restaurantcommits.RestaurantPatchCommitType
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker
import com.opentable.rallanix.utils.isTicketedExperience
import org.threeten.bp.ZoneId

class ReservationUpdateTrackingUseCase constructor(
    private val reservationDetailsAnalytics: ReservationDetailsAnalytics
) {
    private var changeTracker: RestaurantChangeTracker? = null

    fun processTrackingForReservationUpdate(
        changeTracker: RestaurantChangeTracker,
        reservation: Reservation,
        zoneId: ZoneId,
        onlyStatusModifierChanged: Boolean,
        action: String
    ) {
        this.changeTracker = changeTracker

        // Only the map keys are used, not the values. Events fire one per changed type, in the
        // map's iteration order.
        changeTracker.changes.forEach {
            eventCollection(
                it.key,
                reservation,
                zoneId,
                onlyStatusModifierChanged,
                action
            )
        }

        // The tags event is sent once even when both ReservationTags and GuestTags changed,
        // because they share one condition. It fires after the per-type events, and neither tag
        // type has a branch in eventCollection.
        if (changeTracker.changes.keys.contains(RestaurantPatchCommitType.ReservationTags)
            || changeTracker.changes.keys.contains(RestaurantPatchCommitType.GuestTags)
        ) {

            reservationDetailsAnalytics.trackReservationTagsUpdate(reservation, zoneId)
        }

    }

    /**
     * Maps one commit type to its analytics call, and types without a branch, tags included, send
     * nothing. onlyStatusOnly reaches only the state event, and trackingSource only the phone
     * number event.
     */
    private fun eventCollection(
        commitType: RestaurantPatchCommitType,
        reservation: Reservation,
        timezone: ZoneId,
        onlyStatusOnly: Boolean,
        trackingSource: String
    ) {
        when (commitType) {
            // Party size and schedule edits share one edit event and differ only in fieldUpdated.
            // The ticketed flag is read from the reservation itself.
            RestaurantPatchCommitType.ReservationPartySize -> {
                reservationDetailsAnalytics.trackReservationEditUpdate(
                    reservation = reservation,
                    viewName = "Reservation List",
                    uiFlow = "Make Reservation",
                    isTicketedShift = reservation.isTicketedExperience(),
                    fieldUpdated = "Party Size",
                    timeZone = timezone
                )
            }
            RestaurantPatchCommitType.ReservationScheduled -> {
                reservationDetailsAnalytics.trackReservationEditUpdate(
                    reservation = reservation,
                    viewName = "Reservation List",
                    uiFlow = "Make Reservation",
                    isTicketedShift = reservation.isTicketedExperience(),
                    fieldUpdated = "Scheduled Date and Time",
                    timeZone = timezone
                )
            }
            RestaurantPatchCommitType.ReservationState -> {
                reservationDetailsAnalytics.trackReservationEditState(
                    reservation = reservation,
                    viewName = "Reservation List",
                    uiFlow = "Reservation Details Modal",
                    timeZone = timezone,
                    onlyStatusModifierChanged = onlyStatusOnly
                )
            }
            RestaurantPatchCommitType.GuestPhoneNumbers -> {
                reservationDetailsAnalytics.trackReservationEditPhoneNumber(
                    reservation = reservation,
                    viewName = "Reservation List",
                    uiFlow = "Reservation Details Modal",
                    action = trackingSource,
                    timeZone = timezone
                )
            }
            // Credit card changes log only the reservation and time zone, with no view or flow
            // labels.
            RestaurantPatchCommitType.ReservationCreditCard -> {
                reservationDetailsAnalytics.trackReservationCreditCardAdded(
                    reservation = reservation,
                    timeZone = timezone
                )
            }
            else -> {}
        }
    }
}
