/*
 * Pairs a Long ContextRid with a String GuestId; neither field has a default value.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class CreatedFromGuestDTO(
    @SerializedName("ContextRid")
    val contextRid: Long,
    @SerializedName("GuestId")
    val guestId: String
)
