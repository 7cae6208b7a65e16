/*
 * Pairs a status string with a guest spend payload that may be null.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class GuestSpendResponseDTO(
	val status: String,
	val data: GuestSpendDTO?
)
