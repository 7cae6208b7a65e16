/*
 * One event line, with an optional icon, text and icon colour.
 */
package com.opentable.rallanix.lib.api.reservation_history.dto

data class ReservationHistoryEventFieldDTO(
    val icon: String?,
    val text: String?,
    val iconColor: String?
)
