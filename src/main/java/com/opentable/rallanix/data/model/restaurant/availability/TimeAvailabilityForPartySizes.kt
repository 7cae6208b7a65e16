/*
 * Holds one time slot's availability for a given party size, with its pacing count and limit,
 * overbooking reasons, an optional ticket experience, and per-party pacing lists that default to
 * empty.
 */
package com.opentable.rallanix.data.model.restaurant.availability

import com.opentable.rallanix.data.model.ticketexperience.TicketExperience

data class TimeAvailabilityForPartySizes(
    val time : String,

    val partySize: Int,

    val available: String,

    val pacingCount: Int,

    val pacingLimit: Int,

    val overbookingReasons: List<String>,

    override val partyPacingCounts: List<PartyPacingCount> = listOf(),

    override val partyPacingLimits: List<PartyPacingLimit> = listOf(),

    val ticketExperience: TicketExperience?
):PartyPacingAvailability
