/*
 * Holds one time slot's availability for a single party size, with pacing counts and limits; Gson
 * fills each field from the capitalized JSON key named in its SerializedName annotation.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

/**
 * Only the two per-party pacing lists are nullable, so readers must handle them being absent.
 */
data class TimeAvailabilityForPartySizesDTO (
    @SerializedName("Time")
    val time: String,

    @SerializedName("PartySize")
    val partySize: Int,

    @SerializedName("Available")
    val available: String,

    @SerializedName("PacingCount")
    val pacingCount: Int,

    @SerializedName("PacingLimit")
    val pacingLimit: Int,

    @SerializedName("OverbookingReasons")
    val overbookingReasons: List<String>,

    @SerializedName("PartyPacingCounts")
    val partyPacingCounts: List<PartyPacingCountDTO>?,

    @SerializedName("PartyPacingLimits")
    val partyPacingLimits: List<PartyPacingLimitDTO>?,

    @SerializedName("TicketExperienceId")
    val ticketExperienceId: Long,
)
