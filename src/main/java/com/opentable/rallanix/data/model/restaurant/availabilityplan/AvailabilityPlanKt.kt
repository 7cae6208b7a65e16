/*
 * Holds the top-level CLOSED ShiftTemplate, which Java code reaches through the class name
 * AvailabilityPlanKt.
 */
@file:JvmName("AvailabilityPlanKt")

package com.opentable.rallanix.data.model.restaurant.availabilityplan

/**
 * Apart from its description, every field is an empty string, an empty list or null.
 */
val CLOSED = ShiftTemplate(
    "",
    "Marker object representing a shift where the restaurant is closed",
    "",
    "",
    listOf(),
    null,
    listOf(),
    listOf(),
    null,
    listOf(),
    listOf(),
    listOf()
)
