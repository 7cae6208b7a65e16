/*
 * Holds availability for one time slot as Gson maps it from PascalCase JSON keys: pacing counts
 * and limits, overbooking reasons, and per-party, dining area and experience breakdowns.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

/**
 * The four breakdown lists may be null, while overbookingReasons is declared non-null, and
 * available stays a string rather than a boolean.
 */
data class TimeAvailabilityDTO(
    @SerializedName("Time")
    val time: String,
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
    @SerializedName("AvailabilityForCustomDiningAreas")
    val availabilityForCustomDiningAreas: List<AvailabilityForCustomDiningAreaDTO>?,
    @SerializedName("AvailabilityForExperiences")
    val availabilityForExperience: List<AvailabilityForExperienceDTO>?
)
