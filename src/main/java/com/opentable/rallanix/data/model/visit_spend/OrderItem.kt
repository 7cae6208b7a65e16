/*
 * Describes one order line with its name, price, quantity and per-unit price.
 */
package com.opentable.rallanix.data.model.visit_spend

data class OrderItem (
    val name: String,
    val price: Int,
    val quantity: Int,
    val pricePerUnit: Double
)
