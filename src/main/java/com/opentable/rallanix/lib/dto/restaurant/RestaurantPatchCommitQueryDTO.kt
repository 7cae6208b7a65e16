/*
 * Groups a device id, a context, a client timestamp and a list of commit requests into one
 * Gson-mapped query, with every field non-nullable.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantPatchCommitQueryDTO(
    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("context")
    val context: RestaurantPatchCommitContextDTO,

    @SerializedName("commits")
    val commits: List<RestaurantPatchCommitRequestDTO>,

    @SerializedName("clientDateTime")
    val clientDateTime: String
)
