package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Without arguments this reads as not eligible, with an empty reason string.
 */
data class RefundsEligibilityDTO(

    @b_2("eligible")
    var eligible: Boolean = false,

    @b_2("reason")
    var reason: String = "",
)
