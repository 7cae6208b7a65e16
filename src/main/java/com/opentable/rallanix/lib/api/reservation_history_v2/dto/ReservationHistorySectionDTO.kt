/*
 * Groups v2 history events into a section under an optional title.
 */
package com.opentable.rallanix.lib.api.reservation_history_v2.dto

data class ReservationHistorySectionDTO(
    val title: String?,
    val events: List<ReservationHistoryEventDTO>
)
