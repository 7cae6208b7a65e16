/*
 * Gson-mapped record holding a device id, a client timestamp, and optional reservation and guest
 * commit items, with every field nullable.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantPatchCommitDTO(

    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("reservation")
    val reservation: RestaurantPatchCommitItemDTO?,

    @SerializedName("guest")
    val guest: RestaurantPatchCommitItemDTO?,

    @SerializedName("clientDateTime")
    val clientDateTime: String?
)
