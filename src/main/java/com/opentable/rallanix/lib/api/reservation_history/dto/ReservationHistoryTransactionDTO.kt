package com.opentable.rallanix.lib.api.reservation_history.dto

import com.google.gson.annotations.SerializedName

/**
 * Transaction attached to a reservation history event.
 */
data class ReservationHistoryTransactionDTO(
    val quantity: String?,
    val heading: String,
    @SerializedName("subHeading") val subheading: String?,
    val type: String
)
