/*
 * Holds a commit's nullable status code and error text, mapped by Gson.
 */
package com.opentable.rallanix.lib.dto.restaurant

import com.google.gson.annotations.SerializedName

data class RestaurantPatchCommitResponseDTO(

    @SerializedName("status")
    val status: Int?,

    @SerializedName("error")
    val error: String?
)
