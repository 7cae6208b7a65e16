/*
 * Request body for creating a campaign for one rid. It carries a start and end date, a restaurant
 * contact, the user making the change, a state string and a list of CampaignScheduleDTO entries.
 * Dates and state are plain strings, so their format is not checked here.
 */
package com.opentable.rallanix.lib.dto.campaigns

import com.google.gson.annotations.SerializedName

data class CreateCampaignRequestDTO(
    @SerializedName("rid")
    private val rid: Long,
    @SerializedName("startDate")
    private val startDate: String,
    @SerializedName("endDate")
    private val endDate: String,
    @SerializedName("restaurantContactEmail")
    private val restaurantContactEmail: String,
    @SerializedName("restaurantContactName")
    private val restaurantContactName: String,
    @SerializedName("changedByUser")
    private val changedByUser: String,
    @SerializedName("schedule")
    private val schedule: List<CampaignScheduleDTO>,
    @SerializedName("state")
    private val state: String,
)
