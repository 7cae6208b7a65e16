/*
 * Wraps one reservation with hide and problem flags and an overlap length that defaults to zero.
 */
package com.opentable.rallanix.data.model.day_schedule

import com.opentable.rallanix.data.model.reservation.Reservation
import org.threeten.bp.Duration

data class ConflictDetails(
    val reso: Reservation,
    val hideConflict: Boolean,
    val overlap: Duration = Duration.ZERO,
    val isProblem: Boolean = false
)
