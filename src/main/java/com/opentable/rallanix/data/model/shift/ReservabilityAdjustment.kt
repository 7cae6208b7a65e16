/*
 * Marks the span from startTime to endTime as reservable or not.
 */
package com.opentable.rallanix.data.model.shift

import org.threeten.bp.LocalDateTime

data class ReservabilityAdjustment(
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val reservable: Boolean
)
