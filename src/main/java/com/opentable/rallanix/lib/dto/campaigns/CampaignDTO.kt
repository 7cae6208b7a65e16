/*
 * Gson-mapped campaign status for one rid, with flags for live and active campaigns, plus an
 * optional price and currency and an optional map of named feature flags. The JSON key currency
 * fills currencyCode.
 */
package com.opentable.rallanix.lib.dto.campaigns

import com.google.gson.annotations.SerializedName

data class CampaignDTO(
    @SerializedName("rid")
    var rid: Long,
    @SerializedName("hasLiveCampaigns")
    var hasLiveCampaigns: Boolean,
    @SerializedName("hasActiveCampaigns")
    var hasActiveCampaigns: Boolean,
    @SerializedName("price")
    var price: Float?,
    @SerializedName("currency")
    var currencyCode: String?,
    @SerializedName("features")
    var features: Map<String, Boolean>?,
)
