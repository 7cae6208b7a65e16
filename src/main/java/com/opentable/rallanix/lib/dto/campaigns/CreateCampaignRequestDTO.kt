package com.opentable.rallanix.lib.dto.campaigns

import g7.b_2

/**
 * All fields are private and immutable. Dates, state and the contact fields are plain strings, and
 * nothing here checks their format.
 */
data class CreateCampaignRequestDTO(
    @b_2("rid")
    private val rid: Long,
    @b_2("startDate")
    private val startDate: String,
    @b_2("endDate")
    private val endDate: String,
    @b_2("restaurantContactEmail")
    private val restaurantContactEmail: String,
    @b_2("restaurantContactName")
    private val restaurantContactName: String,
    @b_2("changedByUser")
    private val changedByUser: String,
    @b_2("schedule")
    private val schedule: List<CampaignScheduleDTO>,
    @b_2("state")
    private val state: String,
)
