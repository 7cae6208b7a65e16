/*
 * Groups time-slot availability under a category name, mapped from the capitalized JSON keys by
 * Gson.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class CategoryDTO(@SerializedName("Category") val category: String,
                       @SerializedName("AvailabilityForTimes") val availabilityForTimes: List<TimeAvailabilityDTO>)
