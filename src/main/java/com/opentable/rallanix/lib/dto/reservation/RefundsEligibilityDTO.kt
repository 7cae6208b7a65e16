/*
 * States refund eligibility and its reason, defaulting to false and an empty string.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class RefundsEligibilityDTO(

    @SerializedName("eligible")
    var eligible: Boolean = false,

    @SerializedName("reason")
    var reason: String = "",
)
