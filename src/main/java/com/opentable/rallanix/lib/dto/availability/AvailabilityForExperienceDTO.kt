/*
 * Gson reads one experience's availability and nests a per-dining-area breakdown of the same shape
 * under it.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class AvailabilityForExperienceDTO(
    @field:SerializedName("ExperienceId")
    val experienceId: Long,

    @field:SerializedName("Available")
    val available: String? = null,

    @field:SerializedName("OverbookingReasons")
    val overbookingReasons: List<String> = emptyList(),

    @field:SerializedName("AvailabilityForCustomDiningAreas")
    val availabilityForCustomDiningAreas: List<AvailabilityForCustomDiningAreaDTO>?,
)
