package com.opentable.rallanix.lib.api.reservation_history_v2.dto

/**
 * A single event within a reservation history section.
 */
data class ReservationHistoryEventDTO(
    val time: String?,
    val eventType: String?,
    val accessibilityLabel: String,
    val status: ReservationHistoryEventFieldDTO?,
    val primary: ReservationHistoryEventFieldDTO?,
    val secondary: ReservationHistoryEventFieldDTO?,
    val details: List<ReservationHistoryEventFieldDTO>?
)
