/*
 * Holds every input for a reservation-creation request in one immutable data class;
 * ReservationManager.createReservation takes it and answers with a Single of the created
 * Reservation.
 */
package com.opentable.rallanix.lib.reservation_stream

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.diningareas.ReservationDiningArea
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.data.model.reservation.DepositDetailsRequest
import com.opentable.rallanix.data.model.reservation.DinerPayment
import com.opentable.rallanix.data.model.reservation.ExperienceOrder

/**
 * Callers may leave out only the parameters that have defaults: state starts as "NotConfirmed",
 * tags as an empty list, and the card fields, booking context, cancellation policy id and deposit
 * details as null.
 */
data class MakeReservationQuery(
    val rid: Long,
    val scheduled: String,
    val origin: String,
    val state: String = "NotConfirmed",
    val partySize: Int,
    val guestId: String,
    val venueNotes: String?,
    val tags: List<String> = emptyList(),
    val category: String?,
    val referrer: Referral?,
    val excludeParty: Boolean,
    val smsOptIn: Boolean,
    val creditCardId: String? = null,
    val creditCardType: String? = null,
    val creditCardLastFour: String? = null,
    val commandParameters: Map<String, String>,
    val experienceOrder: ExperienceOrder?,
    val diningArea: ReservationDiningArea?,
    val bookingContext: BookingContext? = null,
    val dinerPayment: DinerPayment?,
    val cancellationPolicyId: String? = null,
    val depositDetails: DepositDetailsRequest? = null
)
