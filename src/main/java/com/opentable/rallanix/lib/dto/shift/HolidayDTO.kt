/*
 * Describes one holiday by its date string and name, flagging whether it is closed.
 */
package com.opentable.rallanix.lib.dto.shift

import com.google.gson.annotations.SerializedName

data class HolidayDTO(
    @SerializedName("Date")
    val date: String,

    @SerializedName("HolidayName")
    val holidayName: String,

    @SerializedName("Closed")
    val closed: Boolean
)
