/*
 * One page of experience history: an optional list of ExperienceDTO, a moreDataAvailable flag and
 * a lastSequenceId. The JSON key data fills experiences.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class ExperienceHistoryDTO(
    @SerializedName("data")
    var experiences: List<ExperienceDTO>?,
    @SerializedName("moreDataAvailable")
    var moreDataAvailable: Boolean?,
    @SerializedName("lastSequenceId")
    var lastSequenceId: Int?,
)
