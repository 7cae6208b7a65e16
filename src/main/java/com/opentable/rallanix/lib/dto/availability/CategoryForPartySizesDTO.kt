/*
 * Same shape and JSON keys as CategoryDTO, but its time entries are
 * TimeAvailabilityForPartySizesDTO instead of TimeAvailabilityDTO.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class CategoryForPartySizesDTO(@SerializedName("Category") val category: String,
                                    @SerializedName("AvailabilityForTimes") val availabilityForTimes: List<TimeAvailabilityForPartySizesDTO>)
