/*
 * Pairs an id and a patch id with that commit's response; all three fields are non-null types.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantPatchCommitItemDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("patchId")
    val patchId: String,

    @SerializedName("response")
    val response: RestaurantPatchCommitResponseDTO
)
