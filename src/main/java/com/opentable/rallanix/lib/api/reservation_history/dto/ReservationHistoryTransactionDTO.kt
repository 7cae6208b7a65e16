package com.opentable.rallanix.lib.api.reservation_history.dto

import g7.b_2

/**
 * Transaction attached to a reservation history event.
 */
data class ReservationHistoryTransactionDTO(
    val quantity: String?,
    val heading: String,
    @b_2("subHeading") val subheading: String?,
    val type: String
)
