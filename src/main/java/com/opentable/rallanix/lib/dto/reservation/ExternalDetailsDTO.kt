/*
 * Holds external details as Gson-mapped optional strings; even the four times stay raw text.
 */
package com.opentable.rallanix.lib.dto.reservation

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName ties a lower-case property to its capitalised JSON key, e.g. startTime to
 * "StartTime".
 */
data class ExternalDetailsDTO(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Company")
    val company: String?,
    @SerializedName("Room")
    val room: String?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Notes")
    val notes: String?,
    @SerializedName("StartTime")
    val startTime: String?,
    @SerializedName("EndTime")
    val endTime: String?,
    @SerializedName("SetupTime")
    val setupTime: String?,
    @SerializedName("TeardownTime")
    val teardownTime: String?
)
