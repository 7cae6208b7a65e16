package com.opentable.rallanix.lib.dto.experiences

import g7.b_2

/**
 * Every field is nullable, so the list and both paging values may be absent.
 */
data class ExperienceHistoryDTO(
    @b_2("data")
    var experiences: List<ExperienceDTO>?,
    @b_2("moreDataAvailable")
    var moreDataAvailable: Boolean?,
    @b_2("lastSequenceId")
    var lastSequenceId: Int?,
)
