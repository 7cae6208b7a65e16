/*
 * Visit, check and spend figures for one guest under an rid; Gson fills guestId from the JSON key
 * guest_id.
 */
package com.opentable.rallanix.lib.dto.guest

import com.google.gson.annotations.SerializedName

data class GuestSpendActualDataDTO(
    val rid: Long,
    @SerializedName("guest_id")
    val guestId: String,
    val visits: Int?,
    val checks: Int?,
    val spend: Double?
)
