/*
 * Request body pairing an rid with a userId string, serialized under the same key names.
 */
package com.opentable.rallanix.lib.dto.campaigns

import com.google.gson.annotations.SerializedName

data class LearnAboutCampaignRequestDTO(
    @SerializedName("rid")
    private val rid: Long,
    @SerializedName("userId")
    private val userId: String,
)
