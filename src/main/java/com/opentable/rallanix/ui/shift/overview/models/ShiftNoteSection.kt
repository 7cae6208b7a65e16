/*
 * Holds one overview section's type, header count, shift name and note rows.
 */
package com.opentable.rallanix.ui.shift.overview.models

data class ShiftNoteSection(
    val type: OverviewSectionType,
    val headerCount: Int,
    val shiftName: String,
    val notes: List<ShiftNoteRow>
)
