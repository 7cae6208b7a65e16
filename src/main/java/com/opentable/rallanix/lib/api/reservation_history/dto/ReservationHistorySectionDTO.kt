/*
 * Groups history events into a section under an optional title.
 */
package com.opentable.rallanix.lib.api.reservation_history.dto

data class ReservationHistorySectionDTO(
    val title: String?,
    val events: List<ReservationHistoryEventDTO>
)
