/*
 * Maps a dining area's nullable id and its selection string from the capitalized JSON keys "Id"
 * and "Selection" through Gson.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class ReservationDiningAreaDTO(
    @SerializedName("Id")
    val id: Long?,
    @SerializedName("Selection")
    val selection: String
)
