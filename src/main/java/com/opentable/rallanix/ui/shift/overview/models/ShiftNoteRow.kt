/*
 * A shift note for display: title, time strings, day range type and optional body.
 */
package com.opentable.rallanix.ui.shift.overview.models

import com.opentable.rallanix.data.notes.ShiftNoteDayRangeType

data class ShiftNoteRow(
    val title: String,
    val startTime: String,
    val endTime: String,
    val dayRangeType: ShiftNoteDayRangeType,
    val body: String?,
)
