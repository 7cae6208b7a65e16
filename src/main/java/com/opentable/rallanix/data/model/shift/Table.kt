/*
 * Holds a table's party-size limits, reservability with its adjustments, and any combined
 * sub-tables.
 */
package com.opentable.rallanix.data.model.shift

data class Table(
    val name: String,
    val minPartySize: Int,
    val maxPartySize: Int,
    val reservable: Boolean,
    val reservabilityAdjustments: List<ReservabilityAdjustment>,
    val combinedSubTables: List<Table>?
)
