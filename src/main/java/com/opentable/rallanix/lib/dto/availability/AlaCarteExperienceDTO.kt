/*
 * Gson reads whether an experience is offered, plus its party size ranges, which may be null.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

data class AlaCarteExperienceDTO(
    @field:SerializedName("IsOffered")
    val isOffered: Boolean,

    @field:SerializedName("PartySizeRanges")
    val partySizeRanges: List<PartySizeRangeDTO>?
) {
    /**
     * MaxPartySize is nullable, so a range may arrive with no upper bound.
     */
    data class PartySizeRangeDTO(
        @field:SerializedName("MinPartySize")
        val minPartySize: Int,

        @field:SerializedName("MaxPartySize")
        val maxPartySize: Int?
    )
}
