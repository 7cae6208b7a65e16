/*
 * Describes an ended experience read from JSON with PascalCase keys. The rid, experienceId and
 * name are non-null, while code, type, maximumCount and runDates may be absent.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class EndedExperienceDTO(
    @SerializedName("RID")
    var rid: Long,
    @SerializedName("ExperienceId")
    var experienceId: Long,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Code")
    var code: String?,
    @SerializedName("Type")
    var type: String?,
    @SerializedName("MaximumCount")
    var maximumCount: Int?,
    @SerializedName("RunDates")
    var runDates: List<RunDateDTO>?,
) {
    /**
     * Each entry of runDates carries its own date range, and either bound may be null.
     */
    data class RunDateDTO(
        @SerializedName("StartDate")
        var startDate: String?,
        @SerializedName("EndDate")
        var endDate: String?,
    )
}
