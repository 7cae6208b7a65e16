/*
 * Holds the money totals of one guest check as plain doubles.
 */
package com.opentable.rallanix.data.model.visit_spend

data class CheckTotal(
    val itemsTotal: Double,
    val tax: Double,
    val tip: Double,
    val serviceCharges: Double,
    val subTotal: Double,
)
