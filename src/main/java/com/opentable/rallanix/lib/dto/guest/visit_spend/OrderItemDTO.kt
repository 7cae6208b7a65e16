/*
 * Holds one ordered item with its quantity, an integer price and a Double per-unit price.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class OrderItemDTO (
	val name: String,
	val price: Int,
	val quantity: Int,
	val pricePerUnit: Double
)
