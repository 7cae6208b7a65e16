package com.opentable.rallanix.lib.dto.experiences

import g7.b_2

/**
 * Only rid, experienceId and name are non-null; everything else, including runDates, may be
 * missing.
 */
data class EndedExperienceDTO(
    @b_2("RID")
    var rid: Long,
    @b_2("ExperienceId")
    var experienceId: Long,
    @b_2("Name")
    var name: String,
    @b_2("Code")
    var code: String?,
    @b_2("Type")
    var type: String?,
    @b_2("MaximumCount")
    var maximumCount: Int?,
    @b_2("RunDates")
    var runDates: List<RunDateDTO>?,
) {
    /**
     * Either bound may be null, and both stay unparsed strings.
     */
    data class RunDateDTO(
        @b_2("StartDate")
        var startDate: String?,
        @b_2("EndDate")
        var endDate: String?,
    )
}
