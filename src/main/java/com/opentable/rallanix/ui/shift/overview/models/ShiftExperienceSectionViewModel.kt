/*
 * Experience section of the shift overview: type, header count and experience rows.
 */
package com.opentable.rallanix.ui.shift.overview.models

data class ShiftExperienceSectionViewModel(
    val type: OverviewSectionType,
    val headerCount: Int,
    val items: List<ShiftExperienceRow>
)
