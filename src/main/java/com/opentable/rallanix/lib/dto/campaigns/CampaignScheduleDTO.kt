package com.opentable.rallanix.lib.dto.campaigns

import g7.b_2

/**
 * Private vals, so outside code can build a schedule but cannot read its fields.
 */
data class CampaignScheduleDTO(
    @b_2("dayOfWeek")
    private val dayOfWeek: String,
    @b_2("startTime")
    private val startTime: String,
    @b_2("endTime")
    private val endTime: String,
)
