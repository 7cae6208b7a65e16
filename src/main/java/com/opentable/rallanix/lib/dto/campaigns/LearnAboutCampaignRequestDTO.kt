package com.opentable.rallanix.lib.dto.campaigns

import g7.b_2

/**
 * Fields are private, so once built, callers cannot read rid or userId back.
 */
data class LearnAboutCampaignRequestDTO(
    @b_2("rid")
    private val rid: Long,
    @b_2("userId")
    private val userId: String,
)
