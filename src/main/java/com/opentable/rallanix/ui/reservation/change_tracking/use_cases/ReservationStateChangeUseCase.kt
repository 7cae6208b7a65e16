package com.opentable.rallanix.ui.reservation.change_tracking.use_cases

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.ui.reservation.change_tracking.RestaurantChangeTracker

/**
 * Applies newState to the reservation and records the matching timestamp edits on the tracker.
 */
class ReservationStateChangeUseCase {
    fun transitionState(
        newState: ReservationState,
        reservation: Reservation,
        changeTracker: RestaurantChangeTracker,
        dateTimeString: String
    ) {
        val currentStatus = reservation.state
        if (reservation.isCompleted && (newState.isExpected || newState.isArrived)) {
            // If we change the status of a completed reservation, we need to clear out any data
            // about when it had been seated/completed.
            changeTracker.setReservationSeated(null)
            changeTracker.setReservationDeparted(null)
            changeTracker.setReservationCompleted(null)
        }

        // Completing from BusTable keeps the departure time stamped when the table was bussed.
        if (newState.isCompleted && currentStatus != ReservationState.BusTable) {
            changeTracker.setReservationDeparted(dateTimeString)
        }

        if (newState == ReservationState.BusTable) {
            changeTracker.setReservationDeparted(dateTimeString)
        }
        // Leaving BusTable for a non-completed state drops the departure time set on entering it.
        if (currentStatus == ReservationState.BusTable && !newState.isCompleted && newState != ReservationState.BusTable) {
            changeTracker.setReservationDeparted(null)
        }

        // Arrival is stamped only once; an existing arrivedAt is left untouched.
        if (newState.isArrived && reservation.arrivedAt == null) {
            changeTracker.setReservationArrived(dateTimeString)
        }
        else if (newState.isExpected) {
            changeTracker.setReservationArrived(null)
            // Late still counts as expected but keeps its minutes late.
            if (newState != ReservationState.Late) {
                // Marking this reservation as EXPECTED means we're no longer late either, so
                // manually set it to zero (0) minutes late.
                changeTracker.setReservationMinutesLate(0)
                reservation.minutesLate = 0
            }
        }

        if (newState.isSeated && reservation.seatedAt == null) {
            changeTracker.setReservationSeated(dateTimeString)
        }
        // State is written last because the checks above read the previous reservation state.
        changeTracker.setReservationState(newState.name)
        reservation.state = newState
    }
}
