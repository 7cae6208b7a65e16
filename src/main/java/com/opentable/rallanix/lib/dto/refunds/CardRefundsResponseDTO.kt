/*
 * Refund response made of a status string with nullable data and a nullable error list.
 */
package com.opentable.rallanix.lib.dto.refunds

data class CardRefundsResponseDTO(
    val status: String,
    val data: RefundCardBalancesResponseDTO?,
    val errors: List<RefundErrorDTO>?
)
