/*
 * One event line in the v2 history, with an optional icon, text and icon colour.
 */
package com.opentable.rallanix.lib.api.reservation_history_v2.dto

data class ReservationHistoryEventFieldDTO(
    val icon: String?,
    val text: String?,
    val iconColor: String?
)
