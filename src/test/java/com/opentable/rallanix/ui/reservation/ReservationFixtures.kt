/*
 * Builders with defaults for Restaurant and Reservation, so that a test names only the fields it
 * varies. Every reservation has id "r1", a guest "g1" with notes "old", and 15 minutes late. These
 * are the ids and values the change-tracking tests rely on.
 */
package com.opentable.rallanix.ui.reservation

import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.RestaurantProduct
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * UTC keeps local and UTC times equal, so 19:30 local stays 19:30Z; product defaults to RallaNix.
 */
fun restaurant(product: RestaurantProduct = RestaurantProduct.RallaNix) = Restaurant(
    rid = 7, name = "Bistro", address = StreetAddress(), isTest = false,
    timeZone = ZoneOffset.UTC, administrationSettings = AdministrationSettings(),
    waitlistMessagingEnabled = false, paymentsEnabled = false, isSuspended = false,
    timeStamp = 0, sequenceId = 0, creditCardEnabled = false, tags = emptyMap(),
    policies = Policies(false, false, null, false, false, false, false, emptyList()), product = product
)

/**
 * The Guest and the default Restaurant are built anew on each call, so changing guest.notes on one
 * reservation leaves the others untouched. The minutesLate of 15 is the value a transition back to
 * Confirmed is expected to zero.
 */
fun reservation(
    state: ReservationState,
    scheduledAt: LocalDateTime = LocalDateTime.of(2024, 5, 1, 19, 30),
    arrivedAt: LocalDateTime? = null,
    seatedAt: LocalDateTime? = null,
    partySize: Int = 2,
    restaurant: Restaurant = restaurant()
) = Reservation(
    id = "r1", restaurant = restaurant, scheduledAt = scheduledAt,
    createdAt = LocalDateTime.of(2024, 4, 1, 12, 0), state = state, partySize = partySize,
    quotedWait = Duration.ZERO, confirmationNumber = 1, turnTime = Duration.ofMinutes(90),
    reservationSource = Origin.PHONE, guest = Guest(id = "g1", notes = "old"),
    arrivedAt = arrivedAt, seatedAt = seatedAt, timeStamp = LocalDateTime.of(2024, 4, 1, 12, 0),
    sequenceId = 1, tickedOrder = null, experienceOrder = null, lateTimeInSeconds = 0,
    kitchenPacingExempted = false, notificationChannel = null, minutesLate = 15, dinerPayment = null
)
