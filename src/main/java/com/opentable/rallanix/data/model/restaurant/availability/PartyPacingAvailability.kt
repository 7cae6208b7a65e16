/*
 * Contract for types that expose party pacing counts alongside party pacing limits.
 */
package com.opentable.rallanix.data.model.restaurant.availability

interface PartyPacingAvailability {
    val partyPacingCounts: List<PartyPacingCount>
    val partyPacingLimits: List<PartyPacingLimit>
}
