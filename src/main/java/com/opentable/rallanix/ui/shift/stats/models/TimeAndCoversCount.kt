/*
 * Data holder pairing a local time of day with a count.
 */
package com.opentable.rallanix.ui.shift.stats.models

import org.threeten.bp.LocalTime

data class TimeAndCoversCount(
    val time: LocalTime,
    val count: Int
)
