/*
 * Holds a named date whose year, month and day may each be null.
 */
package com.opentable.rallanix.lib.dto.reservation

data class NotableDateDTO(
    val Name: String,
    val Year: Int?,
    val Month: Int?,
    val Day: Int?
)
