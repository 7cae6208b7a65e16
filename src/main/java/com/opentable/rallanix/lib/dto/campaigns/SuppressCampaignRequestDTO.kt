/*
 * Request body holding a start and end date-time as strings and the user who made the change; it
 * has no rid field.
 */
package com.opentable.rallanix.lib.dto.campaigns

import com.google.gson.annotations.SerializedName

data class SuppressCampaignRequestDTO(
    @SerializedName("startDateTime")
    private val startDateTime: String,
    @SerializedName("endDateTime")
    private val endDateTime: String,
    @SerializedName("changedByUser")
    private val changedByUser: String,
)
