/*
 * Pairs a ticket type id with a quantity; both may be null but have no defaults, so each must be
 * passed.
 */
package com.opentable.rallanix.lib.dto.reservation

data class LineItemDTO (
	val TicketTypeId: Long?,
	val Quantity: Int?
)
