/*
 * Wraps a status string with optional error text and a refund payload that may be null.
 */
package com.opentable.rallanix.lib.dto.reservation

data class ReservationRefundResponseDTO(
    val status: String,
    val errors: String?,
    val data: ReservationRefundDTO?
)
