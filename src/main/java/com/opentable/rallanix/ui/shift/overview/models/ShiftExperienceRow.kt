/*
 * One experience line in the shift overview; counts default to zero.
 */
package com.opentable.rallanix.ui.shift.overview.models

data class ShiftExperienceRow(
    val experienceId: Long,
    val version: Int,
    val name: String,
    val partiesCount: Int = 0,
    val coversCount: Int = 0
)
