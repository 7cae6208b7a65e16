/*
 * Pairs an email string with a validity flag, and equality compares both fields.
 */
package com.opentable.rallanix.features.make_reservation.streams.model

data class EmailState(
    val email: String,
    val isValid: Boolean
)
