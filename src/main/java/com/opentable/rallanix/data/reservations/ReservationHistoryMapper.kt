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
        val reservationId = dto.reservationId
        val cursor = dto.cursor
        val action = ReservationHistoryAction.fromString(dto.action)
        // Every entry is converted with the time zone of originalReservation's restaurant, not one
        // taken from the DTO's own reservation.
        val date: LocalDateTime = DateTimeUtils.parseFromGmtString(dto.date, originalReservation.restaurant.timeZone)
        // Triggers match enum names case-insensitively, and unrecognised values become UNKNOWN
        // instead of throwing.
        val source = ReservationEventSource.values().firstOrNull { it.name == dto.trigger.toUpperCase(Locale.ROOT) } ?: ReservationEventSource.UNKNOWN
        val modifiedBy = dto.modifiedBy
        val reservation = reservationMapper.apply(originalReservation.restaurant, dto.reservation)
        return ReservationHistory(reservationId, cursor, action, date, source, modifiedBy, reservation)
    }
}
