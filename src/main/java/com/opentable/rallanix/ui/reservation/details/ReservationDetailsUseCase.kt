package com.opentable.rallanix.ui.reservation.details

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore

/**
 * Edit-permission rules for the reservation details screen, combining reservation state with
 * restaurant toggles and configuration.
 */
class ReservationDetailsUseCase(private val restaurantConfigurationStore: RestaurantConfigurationStore) {

    fun isEditable(reservation: Reservation): Boolean {
        // Waitlisted and walk-in parties use a separate toggle from regular reservations, so one
        // can be editable while the other is not.
        return if (isReservationWaitingOrWalkIn(reservation)) {
            restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditWaitlistReservation)
        } else {
            restaurantConfigurationStore.hasToggle(RestaurantToggleNames.EditReservation)
        }
    }

    fun isReservationWaitingOrWalkIn(reservation: Reservation): Boolean {
        return reservation.isWaiting || reservation.isWalkIn
    }

    /**
     * Will return true only for reservations that are currently Seated.
     */
    fun isSeated(reservation: Reservation): Boolean {
        return reservation.isSeated
    }
    /**
     * Will return true only for reservations that are currently finished.
     */
    fun isFinished(reservation: Reservation): Boolean {
        return reservation.isFinished
    }
    /**
     * Will return false if the reservation is Finished and ignoring any finished substate(such as Seated or Cancelled)
     */
    fun isDateEditable(reservation: Reservation): Boolean {
        return !isFinished(reservation)
    }

    /**
     * Will return false if the reservation is Finished and ignoring any finished substate(such as Seated or Cancelled)
     */
    fun isPartySizeEditable(reservation: Reservation): Boolean {
        return !isFinished(reservation)
    }

    /**
     * Will return false if the reservation is Finished and ignoring any substates (such as Seated or Cancelled).
     * The only finished reservation that will be Editable is one that is Cancelled.
     */
    fun isStatusEditable(reservation: Reservation): Boolean {
        return if (!isFinished(reservation)) true else reservation.state == ReservationState.Cancelled
    }

    /**
     * Will return true only if all of the following conditions are met:
     * - Restaurant's creditCardEnabled flag is set to true
     * - Reservation is not on waitlist
     * - Reservation's creditCardId is null
     * - Reservation's creditCardType is null
     * - Reservation's creditCardLastFour is null
     * - Credit card fields are not hidden for edit
     */
    fun isAddCreditCardEnabled(restaurant: Restaurant, reservation: Reservation): Boolean {
        // Adding is offered only when every card field is null, so a partly filled card blocks it.
        return restaurant.creditCardEnabled && !reservation.isOnWaitlist
            && reservation.creditCardId == null && reservation.creditCardType == null
            && reservation.creditCardLastFour == null
            && !restaurantConfigurationStore.shouldHideCCFieldsForEdit()
    }

    /**
     * Will return true only if all of the following conditions are met:
     * - Restaurant's creditCardEnabled flag is set to true
     * - Reservation's creditCardId is nonnull
     * - Reservation's creditCardType is nonnull
     * - Reservation's creditCardLastFour is nonnull
     */
    fun isRemoveCreditCardEnabled(restaurant: Restaurant, reservation: Reservation): Boolean {
        // Removal ignores waitlist status and the hide-fields setting. With only some card fields
        // set, for example an id but a null type, neither add nor remove is enabled.
        return restaurant.creditCardEnabled && reservation.creditCardId != null
                && reservation.creditCardType != null && reservation.creditCardLastFour != null
    }

    fun isPrivateDining(reservation: Reservation): Boolean {
        // Any non-null externalDetails counts as private dining, whatever it contains.
        return reservation.externalDetails != null
    }
}
