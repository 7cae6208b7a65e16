/*
 * Describes one reservation state with its ids, display name, colour, icon, flags and sort order,
 * each defaulting to empty, false or zero when its key is absent.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Gson reads customStateId from either customStateId or CustomStateId but writes it only as
 * customStateId.
 */
data class ReservationStateDTO(
    @SerializedName("stateId")
    val stateId: String = "",
    @SerializedName("globalStateId")
    val globalStateId: String = "",
    @SerializedName(value = "customStateId", alternate = ["CustomStateId"])
    val customStateId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("color")
    val color: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("isAssignable")
    val isAssignable: Boolean = false,
    @SerializedName("isCustomState")
    val isCustomState: Boolean = false,
    @SerializedName("order")
    val order: Int = 0,
    @SerializedName("mixpanelRef")
    val mixpanelRef: String = ""
)
