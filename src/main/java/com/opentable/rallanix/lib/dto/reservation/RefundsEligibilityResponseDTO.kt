/*
 * Pairs a status string with a RefundsEligibilityDTO payload, which stays null when the data key
 * is absent.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class RefundsEligibilityResponseDTO(
    @SerializedName("status")
    var status: String = "",

    @SerializedName("data")
    var data: RefundsEligibilityDTO? = null,
)
