package com.opentable.rallanix.lib.api.reservation_history_v2.dto

/**
 * Reservation History response.
 * This is a top level Domain object.
 */
data class ReservationHistoryDTO(
    val scheduledDateTime: String,
    val formattedDateTime: String?,
    val sections: List<ReservationHistorySectionDTO>
)
