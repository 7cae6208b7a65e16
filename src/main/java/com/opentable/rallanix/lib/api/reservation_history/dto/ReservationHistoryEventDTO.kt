package com.opentable.rallanix.lib.api.reservation_history.dto

/**
 * A single event within a reservation history section.
 */
data class ReservationHistoryEventDTO(
    val time: String?,
    val eventType: String?,
    val smsEnabled: String?,
    val accessibilityLabel: String,
    val status: ReservationHistoryEventFieldDTO?,
    val source: ReservationHistoryEventFieldDTO?,
    val primary: ReservationHistoryEventFieldDTO?,
    val secondary: ReservationHistoryEventFieldDTO?,
    val transaction: ReservationHistoryTransactionDTO?,
    val additionalLines: List<ReservationHistoryEventFieldDTO>
)
