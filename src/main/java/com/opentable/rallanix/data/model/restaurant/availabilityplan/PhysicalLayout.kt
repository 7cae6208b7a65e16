/*
 * Groups named physical tables under one layout with float width and height and an integer display
 * order.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class PhysicalLayout(
    val id: String,
    val name: String,
    val width: Float,
    val height: Float,
    val displayOrder: Int,
    val physicalTables: List<PhysicalTable>
)
