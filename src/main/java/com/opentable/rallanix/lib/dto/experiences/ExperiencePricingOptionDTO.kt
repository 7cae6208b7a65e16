package com.opentable.rallanix.lib.dto.experiences

import g7.b_2

/**
 * quantity is a plain Int; zero or negative values are not rejected here.
 */
data class ExperiencePricingOptionDTO(
    @b_2("priceId")
    private var priceId: Long,
    @b_2("quantity")
    private var quantity: Int,
)
