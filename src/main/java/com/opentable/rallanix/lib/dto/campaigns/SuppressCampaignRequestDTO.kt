package com.opentable.rallanix.lib.dto.campaigns

import g7.b_2

/**
 * Both bounds are unparsed strings; nothing here checks that start precedes end.
 */
data class SuppressCampaignRequestDTO(
    @b_2("startDateTime")
    private val startDateTime: String,
    @b_2("endDateTime")
    private val endDateTime: String,
    @b_2("changedByUser")
    private val changedByUser: String,
)
