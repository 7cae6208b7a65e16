/*
 * Holds a check's monetary totals as five Double amounts.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class CheckTotalDTO(
    val itemsTotal: Double,
    val tax: Double,
    val tip: Double,
    val serviceCharges: Double,
    val subTotal: Double
)
