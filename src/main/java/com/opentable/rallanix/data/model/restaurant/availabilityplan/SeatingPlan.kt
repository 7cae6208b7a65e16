/*
 * Names a plan whose layout, tables and table combinations may each be null rather than empty.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class SeatingPlan(
    val id: String,
    val name: String,
    val physicalLayout: PhysicalLayout?,
    val tables: List<Table>?,
    val tableCombinations: List<TableCombination>?
)
