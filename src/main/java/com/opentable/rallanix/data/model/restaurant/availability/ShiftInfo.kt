/*
 * Holds one shift's name, start and end times as strings, categories, à la carte and standard
 * dining area details.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class ShiftInfo(
        val name: String,
        val startDateTime: String,
        val endDateTime: String,
        val categories: List<Category>,

        val alaCarteExperience: AlaCarteExperience,
        val standardDiningArea: StandardDiningAreaInfo
)
