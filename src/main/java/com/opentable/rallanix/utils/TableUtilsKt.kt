/*
 * Decides whether a table is reservable at a given time: the first adjustment whose window
 * contains that time, with both ends included, overrides the table's default flag.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.shift.Table
import org.threeten.bp.LocalDateTime

fun Table.reservableAtTime(time: LocalDateTime): Boolean {
    val reservabilityAdjustmentForTime =
        reservabilityAdjustments.find {
            DateTimeUtils.isBetweenInclusive(time, it.startTime, it.endTime)
        }
    return reservabilityAdjustmentForTime?.reservable ?: reservable
}
