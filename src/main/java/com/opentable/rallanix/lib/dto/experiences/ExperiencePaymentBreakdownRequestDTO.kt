/*
 * Request body for a payment breakdown, holding party size, a version number and a list of
 * ExperiencePricingOptionDTO, each a priceId with a quantity.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class ExperiencePaymentBreakdownRequestDTO(
    @SerializedName("partySize")
    private var partySize: Int,
    @SerializedName("version")
    private var version: Int,
    @SerializedName("pricingOptions")
    private var pricingOptions: List<ExperiencePricingOptionDTO>,
)
