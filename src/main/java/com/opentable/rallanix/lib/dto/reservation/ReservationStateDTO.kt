package com.opentable.rallanix.lib.dto.reservation

import g7.b_2

/**
 * Every field has a default: empty strings, false flags and order 0. Only customStateId also names
 * a second, capitalised key in its annotation.
 */
data class ReservationStateDTO(
    @b_2("stateId")
    val stateId: String = "",
    @b_2("globalStateId")
    val globalStateId: String = "",
    @b_2(value = "customStateId", alternate = ["CustomStateId"])
    val customStateId: String = "",
    @b_2("name")
    val name: String = "",
    @b_2("color")
    val color: String = "",
    @b_2("icon")
    val icon: String = "",
    @b_2("isAssignable")
    val isAssignable: Boolean = false,
    @b_2("isCustomState")
    val isCustomState: Boolean = false,
    @b_2("order")
    val order: Int = 0,
    @b_2("mixpanelRef")
    val mixpanelRef: String = ""
)
