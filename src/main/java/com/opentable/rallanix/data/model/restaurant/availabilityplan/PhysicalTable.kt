/*
 * Places one table by float position and size, an integer angle, and an unconstrained shape
 * string.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

data class PhysicalTable(
    val id: String,
    val name: String,
    val x: Float,
    val y: Float,
    val angle: Int,
    val shape: String,
    val width: Float,
    val height: Float
)
