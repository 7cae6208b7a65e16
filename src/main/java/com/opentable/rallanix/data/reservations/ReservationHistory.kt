/*
 * Holds one reservation history record: its action, time, trigger source, author and resulting
 * reservation, along with a cursor number.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.reservation.Reservation
import org.threeten.bp.LocalDateTime

data class ReservationHistory(
  val reservationId: String,
  val cursor: Long,
  val action: ReservationHistoryAction,
  val date: LocalDateTime,
  val trigger: ReservationEventSource,
  val modifiedBy: String?,
  val reservation: Reservation
)
