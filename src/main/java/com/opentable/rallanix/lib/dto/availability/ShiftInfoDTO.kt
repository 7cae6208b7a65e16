/*
 * Holds one availability shift as Gson maps it, with raw date-time strings, per-category
 * availability and optional experience and dining area details.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName
import com.opentable.rallanix.lib.dto.diningareas.StandardDiningAreaInfoDTO

/**
 * The JSON key availabilityForCategories fills categories, and the last two fields may be null.
 */
data class ShiftInfoDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("startDateTime")
    val startDateTime: String,
    @SerializedName("endDateTime")
    val endDateTime: String,
    @SerializedName("availabilityForCategories")
    val categories: List<CategoryDTO>,
    @SerializedName("alaCarteExperience")
    val alaCarteExperience: AlaCarteExperienceDTO?,
    @SerializedName("standardDiningArea")
    val standardDiningArea: StandardDiningAreaInfoDTO?,
)
