/*
 * Holds one reservation event: when it happened, its type, the reservation, and who or what caused
 * it. It can also carry the prior state, the edited field and display strings; date and eventType
 * stay mutable.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.reservation.Reservation
import org.threeten.bp.LocalDateTime

data class ReservationEvent(

  var date: LocalDateTime,
  var eventType: ReservationEventType,
  val reservation: Reservation,
  val modifiedBy: String?,
  val source: ReservationEventSource,
  val staffId: String? = null,

  val previousState: Reservation? = null,

  val editedField: String? = null,

  val statusString: String? = null,
  val primaryInfoString: String? = null,
  val secondaryInfoString: String? = null,
  val sourceString: String? = null,
  val userString: String? = null,
  val smsOptIn: String? = null
)
