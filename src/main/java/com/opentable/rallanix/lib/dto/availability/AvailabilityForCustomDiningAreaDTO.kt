/*
 * Gson reads one dining area's availability, where Available is a nullable string and the reasons
 * list defaults to empty.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class AvailabilityForCustomDiningAreaDTO(
    @field:SerializedName("DiningAreaId")
    val diningAreaId: Long,

    @field:SerializedName("Available")
    val available: String? = null,

    @field:SerializedName("OverbookingReasons")
    val overbookingReasons: List<String> = emptyList()
)
