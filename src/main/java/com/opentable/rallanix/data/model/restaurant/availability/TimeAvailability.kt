package com.opentable.rallanix.data.model.restaurant.availability

import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForCustomDiningArea
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForExperiences
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience

/**
 * Availability of one time slot, with time and available kept as strings. The party pacing lists
 * satisfy PartyPacingAvailability and default to empty, meaning no per-party-size data.
 * ticketExperience and the two area lists have no defaults, so callers must pass them, even as
 * null or empty.
 */
data class TimeAvailability(
        /**
         * Time of the slot.
         */
        val time: String,
        /**
         * Amount of availability.
         */
        val available: String,
        /**
         * How many ticket experiences are booked?
         */
        val pacingCount: Int,
        /**
         * What is the limit of simultaneous ticket experiences?
         */
        val pacingLimit: Int,
        // Reasons for overbooking.
        val overbookingReasons: List<String>,
        // how many parties of a certain size have already made reservations?
        override val partyPacingCounts: List<PartyPacingCount> = emptyList(),
        // how many parties of a certain size can be made at this time?
        override val partyPacingLimits: List<PartyPacingLimit> = emptyList(),
        /**
         * Optional, includes information relating a particular ticket experience.
         */
        val ticketExperience: TicketExperience?,
        /**
         * If this slot is for a custom dining area, this has information for that dining area.
         */
        val availabilityForCustomDiningAreas: List<AvailabilityForCustomDiningArea>,
        /**
         * Availability for experiences on this time slot.
         */
        val availabilityForExperience: List<AvailabilityForExperiences>
) : PartyPacingAvailability
