package com.opentable.rallanix.lib.dto.campaigns

import g7.b_2

/**
 * Only rid and the two flags are required; price, currencyCode and features may be null.
 */
data class CampaignDTO(
    @b_2("rid")
    var rid: Long,
    @b_2("hasLiveCampaigns")
    var hasLiveCampaigns: Boolean,
    @b_2("hasActiveCampaigns")
    var hasActiveCampaigns: Boolean,
    @b_2("price")
    var price: Float?,
    @b_2("currency")
    var currencyCode: String?,
    @b_2("features")
    var features: Map<String, Boolean>?,
)
