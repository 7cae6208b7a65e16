/*
 * Pairs a PhoneNumber with a validity flag, and data-class equality covers both fields.
 */
package com.opentable.rallanix.features.make_reservation.streams.model

import com.opentable.rallanix.data.model.reservation.PhoneNumber

data class PhoneState(
    val phone: PhoneNumber,
    val isValid: Boolean
)
