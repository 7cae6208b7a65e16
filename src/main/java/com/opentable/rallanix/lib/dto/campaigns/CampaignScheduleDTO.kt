/*
 * One schedule entry: a day of week with start and end times, all kept as strings. The fields are
 * private, so callers supply them through the constructor.
 */
package com.opentable.rallanix.lib.dto.campaigns

import com.google.gson.annotations.SerializedName

data class CampaignScheduleDTO(
    @SerializedName("dayOfWeek")
    private val dayOfWeek: String,
    @SerializedName("startTime")
    private val startTime: String,
    @SerializedName("endTime")
    private val endTime: String,
)
