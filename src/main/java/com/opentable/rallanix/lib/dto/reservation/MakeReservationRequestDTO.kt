/*
 * Describes the body of a make-reservation request. Each Kotlin property maps through Gson's
 * SerializedName to a capitalized JSON key, and some keys differ from the property names:
 * excludeParty is sent as KitchenPacingExempted and depositDetailsDTO as DepositDetails. State
 * defaults to NotConfirmed and Tags to an empty list.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass every property that has no default, including the nullable venueNotes,
 * category, referrer, experienceOrder, diningArea and dinerPayment, even when the value is null.
 */
data class MakeReservationRequestDTO
(
    @SerializedName("RID")
    val rid: Long,
    @SerializedName("Scheduled")
    val scheduled: String,
    @SerializedName("Origin")
    val origin: String,
    @SerializedName("State")
    val state: String = "NotConfirmed",
    @SerializedName("PartySize")
    val partySize: Int,
    @SerializedName("GuestId")
    val guestId: String,
    @SerializedName("VenueNotes")
    val venueNotes: String?,
    @SerializedName("Tags")
    val tags: List<String> = listOf(),
    @SerializedName("Category")
    val category: String?,
    @SerializedName("Referrer")
    val referrer: ReferrerDTO?,
    @SerializedName("KitchenPacingExempted")
    val excludeParty: Boolean,
    @SerializedName("SMSOptIn")
    val smsOptIn: Boolean,
    @SerializedName("CreditCardId")
    val creditCardId: String? = null,
    @SerializedName("CreditCardType")
    val creditCardType: String? = null,
    @SerializedName("CreditCardLastFour")
    val creditCardLastFour: String? = null,
    @SerializedName("CommandParameters")
    val commandParameters: Map<String, String>,
    @SerializedName("ExperienceOrder")
    val experienceOrder: ExperienceOrderDTO?,
    @SerializedName("DiningArea")
    val diningArea: ReservationDiningAreaDTO?,
    @SerializedName("BookingContext")
    val bookingContext: BookingContextDTO? = null,
    @SerializedName("DinerPayment")
    val dinerPayment: DinerPaymentDTO?,
    @SerializedName("CancellationPolicyId")
    val cancellationPolicyId: String? = null,
    @SerializedName("DepositDetails")
    val depositDetailsDTO: DepositDetailsRequestDTO? = null,
)
