/*
 * Pairs a full reservation snapshot with one history entry's cursor, action, date, trigger and
 * optional modifier.
 */
package com.opentable.rallanix.lib.dto.reservation

data class ReservationHistoryDTO(
    val ReservationId: String,
    val Cursor: Long,
    val Action: String,
    val Date: String,
    val Trigger: String,
    val ModifiedBy: String?,
    val Reservation: ReservationDTO
)
