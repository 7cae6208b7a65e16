/*
 * Defines the rows of a guest-history event list, which are either a date header or one event
 * entry, so a list can mix the two and be matched exhaustively.
 */
package com.opentable.rallanix.ui.reservation.guest_history.models

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

sealed interface ReservationEventItem {

    data class ReservationEventDate(val label: String): ReservationEventItem {
        /**
         * Recomputed on each read: parses label with the pattern yyyyMMdd and reformats it as
         * weekday plus short month and day, using default-locale names. A label not matching the
         * pattern throws when title is read, not at construction.
         */
        val title: String get()
            = LocalDate.parse(label, DateTimeFormatter.ofPattern("yyyyMMdd"))
                .format(DateTimeFormatter.ofPattern("EEEE, MMM d"))
    }

    /**
     * Only time and statusText are required; every other display field defaults to null or false
     * and can be left out.
     */
    data class ReservationEventModel(
        val time: String,
        val statusIconResource: Int? = null,
        val statusText: String,
        val sourceText: String? = null,
        val sourceIconResource: Int? = null,
        val primaryInfoText: String? = null,
        val primaryInfoIconResource: Int? = null,
        val secondaryInfoText: String? = null,
        val secondaryInfoIconResource: Int? = null,
        val use24HrFormat: Boolean = false,
        val staffNameText: String? = null,
        val experienceName: String? = null,
        val experiencePaymentStatus: String? = null
    ): ReservationEventItem
}
