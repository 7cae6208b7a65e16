/*
 * Carries one reservation's summary as an immutable value; the nullable properties may be missing,
 * while the lists and scalars are required.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class ReservationSummaryDTO(val ReservationId: String,
                                 val Scheduled: String,
                                 val State: String,
                                 val PartySize: Int,
                                 val AddedToWaitList: String?,
                                 val Tables: List<String>,
                                 val Origin: String,
                                 val OpenTableNotes: String?,
                                 val OpenTableTags: List<String>,
                                 val Server: String?,
                                 val ConsumerReservationType: String?,
                                 val SequenceId: Long)
