/*
 * Lists the events fed to the change-tracking states: local edits and discards, save and retry
 * clicks, and server success or error results, each built from a reservation.
 */
package com.opentable.rallanix.ui.reservation.change_tracking

import com.opentable.rallanix.data.model.reservation.Reservation

sealed class RestaurantChangeAction {
    class ResoChanged(reservation: Reservation) : RestaurantChangeAction()
    class ResoChangesDiscarded(reservation: Reservation) : RestaurantChangeAction()

    class ResoSaveClicked(reservation: Reservation) : RestaurantChangeAction()
    class ResoRetryClicked(reservation: Reservation) : RestaurantChangeAction()

    class ResoServerSuccess(reservation: Reservation) : RestaurantChangeAction()
    class ResoServerError(reservation: Reservation) : RestaurantChangeAction()
}
