/*
 * Supplies fixed sample deposit-refund data: a partly refunded deposit, a refund result, and a
 * confirmed reservation at a restaurant. reservation() reads LocalDateTime.now() for its time
 * fields, so two calls produce unequal objects. The deposit details use currency "USD" while the
 * restaurant and refund details use "usd". The reservation carries no deposit details of its own,
 * so deposit data comes only from depositDetails().
 */
package com.opentable.rallanix.features.deposit_refunds.model

import com.opentable.rallanix.data.model.AdministrationSettings
import com.opentable.rallanix.data.model.Policies
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.StreetAddress
import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.reservation.ReservationState
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

internal object Mocks {

        /**
         * totalPaid 7000 plus totalRefunded 2000 equals totalPrice 9000. With a denominator of
         * 100, the form balance is 70.
         */
        internal fun depositDetails() = DepositDetails(
                status = DepositDetailsStatus.PARTIAL_REFUND,
                totalPrice = 9000,
                totalPaid = 7000,
                totalRefunded = 2000,
                currency = "USD",
                currencyDenominator = 100,
                transactions = listOf())

        /**
         * amount is in minor units; with denominator 100, refundDetails(7000) stands for 70.00.
         */
        internal fun refundDetails(amount: Int) = RefundDetails(
                amount = amount,
                currency = "usd",
                currencyDenominator = 100)

        /**
         * Through requestRefund, this reservation becomes createRefund arguments rid "1", id
         * "resoId1" and sequenceId "2".
         */
        internal fun reservation(): Reservation {
            return Reservation(
                    id = "resoId1",
                    restaurant = restaurant(),
                    sequenceId = 2,
                    scheduledAt = LocalDateTime.now(),
                    state = ReservationState.Confirmed,
                    reservationSource = Origin.PHONE,
                    partySize = 2,
                    guest = Guest(),
                    createdAt = LocalDateTime.now(),
                    timeStamp = LocalDateTime.now(),
                    turnTime = Duration.ofMinutes(2),
                    quotedWait = Duration.ofMinutes(60),
                    confirmationNumber = 1,
                    tickedOrder = null,
                    venueNotes = null,
                    experienceOrder = null,
                    lateTimeInSeconds = 0L,
                    depositDetails = null,
                    kitchenPacingExempted = null,
                    notificationChannel = null,
                    minutesLate = null,
                    dinerPayment = null)
        }

        /**
         * Sets a non-null currency, so requestRefund passes its currency check with this
         * restaurant.
         */
        fun restaurant(): Restaurant {
            return Restaurant(
                    rid = 1,
                    name = "name1",
                    address = StreetAddress(city = "city1"),
                    isTest = false,
                    timeZone = ZoneId.of("America/Los_Angeles"),
                    administrationSettings = AdministrationSettings(),
                    waitlistMessagingEnabled = false,
                    paymentsEnabled = false,
                    isSuspended = false,
                    timeStamp = 1,
                    sequenceId = 1,
                    currency = "usd",
                    tags = emptyMap(),
                    policies = Policies(true, false, "", true, false, true, false, emptyList()),
                    creditCardEnabled = false)
        }
}
