/*
 * Holds one reservation record as an immutable Kotlin data class read and written through Gson,
 * whose annotation it imports. With Gson's default field naming, each PascalCase property matches
 * the JSON key spelled the same way; only the deposit details property overrides its key. Times
 * such as Scheduled, Created, Arrived, Seated and Completed stay as strings, so they are parsed or
 * compared wherever the record is used. The guest, referrer, ticket and experience orders,
 * external details, diner payment, dining area and deposit details are separate types, each
 * nullable here.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class ReservationDTO(val ReservationId: String,
                                val RID: Long,
                                val Scheduled: String,
                                val Created: String,
                                val SlotLockId: String?,
                                val State: String,
                                val PartySize: Int,
                                val QuotedWaitTime: Int,
                                val ConfirmationNumber: Int,
                                val AddedToWaitList: String?,
                                val TurnTime: Int,
                                val Tables: List<String>,
                                val TablesFixed: Boolean,
                                val Origin: String?,
                                val DinerNotes: String?,
                                val VenueNotes: String?,
                                val GuestId: String?,
                                val GuestDescription: String?,
                                val ContactPhone: String?,
                                val Tags: List<String>,
                                val Arrived: String?,
                                val Seated: String?,
                                val Completed: String?,
                                val TimeStamp: Long,
                                val Category: String?,
                                val OpenTableNotes: String?,
                                val OpenTableTags: List<String>,
                                val StaffId: String?,
                                val PaymentStatus: String?,
                                val PaymentTotal: Long,
                                val Departed: String?,
                                val SequenceId: Long,
                                val CreditCardId: String?,
                                val CreditCardType: String?,
                                val CreditCardZip: String?,
                                val CreditCardMMYY: String?,
                                val CreditCardLastFour: String?,
                                val WaitlistSuggestedTime: String?,
                                val OrphanTrigger: String?,
                                val OrphanReason: String?,
                                val OrphanDateTime: String?,
                                val NotificationStatus: String?,
                                val NotificationStatusChanged: String?,
                                val NotificationErrorCode: String?,
                                val NotificationChannel: String?,
                                val SMSOptIn: Boolean,
                                val OverbookingReason: String?,
                                val ConsumerReservationType: String?,
                                val Guest: GuestDTO?,
                                val Server: String?,
                                val Referrer: ReferrerDTO?,
                                val MinutesLate: Long?,
                                val TicketOrder: TicketOrderDTO?,
                                val ExperienceOrder: ExperienceOrderDTO?,
                                val ExternalDetails: ExternalDetailsDTO?,
                                val KitchenPacingExempted: Boolean?,
                                val EmailConfirmationOptOut: Boolean?,
                                val DinerPayment: DinerPaymentDTO?,
                                val DiningArea: ReservationDiningAreaDTO?,
                                @SerializedName("DepositDetails") val depositDetailsDTO: DepositDetailsDTO?
)
