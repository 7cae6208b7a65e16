/*
 * Pairs an add-on item id with its quantity, and the JSON key ItemId binds to id.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

data class ExperienceAddOnOrderDTO(
        @SerializedName("ItemId")
        val id: String,

        @SerializedName("Quantity")
        val quantity: Int
)
