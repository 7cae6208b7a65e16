package com.opentable.rallanix.lib.dto.experiences

import g7.b_2

/**
 * Private vars with no exposed accessors, so outside code cannot change or read them.
 */
data class ExperiencePaymentBreakdownRequestDTO(
    @b_2("partySize")
    private var partySize: Int,
    @b_2("version")
    private var version: Int,
    @b_2("pricingOptions")
    private var pricingOptions: List<ExperiencePricingOptionDTO>,
)
