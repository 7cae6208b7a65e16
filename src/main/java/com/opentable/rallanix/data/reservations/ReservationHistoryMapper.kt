/*
 * Turns one history DTO into a ReservationHistory: the action and trigger become enum values, the
 * date is parsed using the time zone of the restaurant from the reservation given at construction,
 * and the embedded reservation is mapped by the injected ReservationMapper against that same
 * restaurant.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.dto.reservation.ReservationHistoryDTO
import com.opentable.rallanix.utils.DateTimeUtils
import java.util.Locale
import org.threeten.bp.LocalDateTime

class ReservationHistoryMapper constructor(
    private val originalReservation: Reservation,
    private val reservationMapper: ReservationMapper
) {
    fun apply(dto: ReservationHistoryDTO): ReservationHistory {
        val reservationId = dto.ReservationId
        val cursor = dto.Cursor
        val action = ReservationHistoryAction.fromString(dto.Action)
        val date: LocalDateTime = DateTimeUtils.parseFromGmtString(dto.Date, originalReservation.restaurant.timeZone)
        // Upper-casing with Locale.ROOT makes the match case-insensitive, and a trigger that
        // matches no constant falls back to UNKNOWN instead of throwing as valueOf would.
        val source = ReservationEventSource.values().firstOrNull { it.name == dto.Trigger.toUpperCase(Locale.ROOT) } ?: ReservationEventSource.UNKNOWN
        val modifiedBy = dto.ModifiedBy
        val reservation = reservationMapper.apply(originalReservation.restaurant, dto.Reservation)
        return ReservationHistory(reservationId, cursor, action, date, source, modifiedBy, reservation)
    }
}
