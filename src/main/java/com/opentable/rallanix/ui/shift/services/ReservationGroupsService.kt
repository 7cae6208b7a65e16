/*
 * Sorts a shift's reservations into category lists and tallies covers by booking origin in one
 * pass. generateBreakdown fills local lists and a counter object, then returns them together in a
 * ReservationGroups; the service keeps no state between calls.
 */
package com.opentable.rallanix.ui.shift.services

import com.opentable.rallanix.data.model.reservation.Origin
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.utils.isExperience

class ReservationGroupsService {

    data class ReservationGroups(
        val active: List<Reservation>,
        val vip: List<Reservation>,
        val specialOccasions: List<Reservation>,
        val seatingRequests: List<Reservation>,
        val dietaryNeeds: List<Reservation>,
        val largeParties: List<Reservation>,
        val experiences: List<Reservation>,
        val withGuestRequests: List<Reservation>,
        val withNotes: List<Reservation>,
        val withGeneralNotes: List<Reservation>,
        val coversBreakdown: ReservationGroupCoverBreakdown
    )

    /**
     * Counters start at zero. Covers from an origin outside the four named ones are added only to
     * total, so total can exceed the sum of the other fields.
     */
    class ReservationGroupCoverBreakdown(
        var other: Int = 0,
        var phone: Int = 0,
        var walkin: Int = 0,
        var web: Int = 0,
        var total: Int = 0
    )


    fun generateBreakdown(
        reservations: List<Reservation>,
        largePartySize: Int
    ): ReservationGroups {
        val active = mutableListOf<Reservation>()
        val vip = mutableListOf<Reservation>()
        val special = mutableListOf<Reservation>()
        val seating = mutableListOf<Reservation>()
        val diet = mutableListOf<Reservation>()
        val large = mutableListOf<Reservation>()
        val experience = mutableListOf<Reservation>()
        val guestRequests = mutableListOf<Reservation>()
        val venueNotes = mutableListOf<Reservation>()
        val dinerNotes = mutableListOf<Reservation>()
        val coverBreakdown = ReservationGroupCoverBreakdown()

        /**
         * Cancelled reservations are skipped, so they are in no list and add no covers. Any other
         * reservation can land in several lists at once.
         */
        reservations.forEach {
            if (it.state.isCancelled) return@forEach

            active.add(it)
            if (it.isVIP()) vip.add(it)
            if (it.isSpecialEvent()) special.add(it)
            if (it.hasSeatingRequest()) seating.add(it)
            if (it.hasDietaryNeeds()) diet.add(it)
            // The threshold is inclusive: with largePartySize 6, a party of 6 counts as large and
            // a party of 5 does not.
            if (it.partySize >= largePartySize) large.add(it)
            if (it.isExperience()) experience.add(it)
            // By constructor position, diner notes fill withGuestRequests, venue notes fill
            // withNotes and the guest's own notes fill withGeneralNotes.
            if (!it.dinerNotes.isNullOrBlank()) guestRequests.add(it)
            if (!it.venueNotes.isNullOrBlank()) venueNotes.add(it)
            if (!it.guest.notes.isNullOrBlank()) dinerNotes.add(it)

            coverBreakdown.total += it.partySize
            // Example: a phone party of 4 and a party of 2 from an unlisted origin give total 6
            // and phone 4.
            when (it.reservationSource) {
                Origin.PHONE -> coverBreakdown.phone += it.partySize
                Origin.WALKIN -> coverBreakdown.walkin += it.partySize
                Origin.WEB -> coverBreakdown.web += it.partySize
                Origin.OTHER -> coverBreakdown.other += it.partySize
                else -> {
                }
            }
        }

        /**
         * The lists are copied into new read-only lists, but coverBreakdown is returned as the
         * same mutable object.
         */
        return ReservationGroups(
            active.toList(),
            vip.toList(),
            special.toList(),
            seating.toList(),
            diet.toList(),
            large.toList(),
            experience.toList(),
            guestRequests.toList(),
            venueNotes.toList(),
            dinerNotes.toList(),
            coverBreakdown
        )
    }

}
