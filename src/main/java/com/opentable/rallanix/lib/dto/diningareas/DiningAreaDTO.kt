/*
 * Holds a dining area's id and name, mapped by Gson from the JSON keys "Id" and "Name".
 */
package com.opentable.rallanix.lib.dto.diningareas

import com.google.gson.annotations.SerializedName

data class DiningAreaDTO(
        @SerializedName("Id")
        val id: Long,
        @SerializedName("Name")
        val name: String
)
