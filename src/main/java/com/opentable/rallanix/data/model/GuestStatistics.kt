/*
 * Counts a guest's upcoming reservations, cancellations, no-shows and visits, built either from
 * per-restaurant statistics or from reservation summaries, and exposes each count as display text.
 */
package com.opentable.rallanix.data.model

import com.opentable.rallanix.data.model.reservation.ReservationState

data class GuestStatistics(val upcoming: Int, val cancels: Int, val noShows: Int, val visits: Int) {

    val upcomingText: String
        get() = getTextForField(upcoming)

    val visitsText: String
        get() = getTextForField(visits)

    val cancelsText: String
        get() = getTextForField(cancels)

    val noShowsText: String
        get() = getTextForField(noShows)

    /**
     * Each text property is just the decimal form of its count, so zero shows as 0.
     */
    private fun getTextForField(value: Int): String {
        return value.toString()
    }

    companion object {
        fun fromReservationStatistics(
            reservationStatistics: ReservationStatistics?,
            currentRid: Long?
        ): GuestStatistics? {
            // A null statistics object yields null, while an empty statistics list yields all
            // zeros.
            if (reservationStatistics == null) return null

            var upcoming = 0
            var cancels = 0
            var noShows = 0
            var visits = 0

            for (statistic in reservationStatistics.statistics) {
                // Entries whose restaurant rid equals currentRid are skipped; when currentRid is
                // null, entries with no restaurant or rid are skipped too. Missing counts add 0.
                if (statistic.restaurant?.rid != currentRid) {
                    upcoming += statistic.uncompleted ?: 0
                    visits += statistic.visits ?: 0
                    cancels += statistic.cancels ?: 0
                    noShows += statistic.noShows ?: 0
                }
            }

            return GuestStatistics(upcoming, cancels, noShows, visits)
        }

        fun fromReservationSummaries(reservationSummaries: List<ReservationSummary>): GuestStatistics {
            var upcoming = 0
            var cancels = 0
            var noShows = 0
            var visits = 0

            for (summary in reservationSummaries) {
                // Only the first matching branch counts, so a state that is both upcoming and
                // started counts as upcoming; states matching none are ignored.
                if (summary.state.isUpcoming) {
                    upcoming++
                } else if (summary.state == ReservationState.Cancelled) {
                    cancels++
                } else if (summary.state.isCompletedVisit || summary.state.hasStarted()) {
                    visits++
                } else if (summary.state == ReservationState.NoShow) {
                    noShows++
                }
            }

            return GuestStatistics(upcoming, cancels, noShows, visits)
        }
    }
}
