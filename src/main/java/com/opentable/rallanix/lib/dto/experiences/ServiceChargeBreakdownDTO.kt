/*
 * Describes one service charge as optional title and description text plus a percentage.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the lowercase JSON keys, and percentage stays text, not a number.
 */
data class ServiceChargeBreakdownDTO(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("percentage")
    val percentage: String
)
