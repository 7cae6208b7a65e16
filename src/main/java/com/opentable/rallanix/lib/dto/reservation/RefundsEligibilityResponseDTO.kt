package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Data stays null unless set; status defaults to an empty string rather than null.
 */
data class RefundsEligibilityResponseDTO(
    @b_2("status")
    var status: String = "",

    @b_2("data")
    var data: RefundsEligibilityDTO? = null,
)
