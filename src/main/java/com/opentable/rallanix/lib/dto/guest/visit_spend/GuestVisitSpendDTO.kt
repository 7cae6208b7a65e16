/*
 * Holds one guest spend response and one guest check response together.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class GuestVisitSpendDTO (
	val guestSpend: GuestSpendResponseDTO,
	val guestCheck: GuestCheckResponseDTO
)
