/*
 * Pairs a priceId with a quantity; ExperiencePaymentBreakdownRequestDTO sends a list of these.
 */
package com.opentable.rallanix.lib.dto.experiences

import com.google.gson.annotations.SerializedName

data class ExperiencePricingOptionDTO(
    @SerializedName("priceId")
    private var priceId: Long,
    @SerializedName("quantity")
    private var quantity: Int,
)
