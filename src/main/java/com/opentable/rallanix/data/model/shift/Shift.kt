/*
 * Models one restaurant shift on a logical date, holding its time window, notes, turn times,
 * tables and experience data. The table queries work on the tables list alone: both fit overloads
 * share one inclusive party-size check.
 */
package com.opentable.rallanix.data.model.shift

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Data-class equality and hashCode cover every constructor property, including the mutable note
 * lists, so editing notes changes equality.
 */
data class Shift constructor(
    val id: String,
    val restaurant: Restaurant,
    val name: String,
    val logicalDate: LocalDate,
    val startTime: LocalDateTime,
    val endTime: LocalDateTime,
    val largePartySize: Int,

    var generalNotes: MutableList<ShiftNote>,
    var specialDayNotes: MutableList<ShiftNote>,

    val turnTimes: List<TurnTime> = emptyList(),
    val tables: List<Table> = emptyList(),
    val ticketExperiencesList: List<TicketExperience> = emptyList(),
    val experiencesList: List<Experience> = emptyList(),
    val availabilityGroupTemplates: List<AvailabilityGroupTemplate> = emptyList()) {
    /**
     * Bounds are inclusive: a table sized 2 to 4 fits parties of 2, 3 or 4, not 5.
     */
    fun tablesThatCanAccommodate(partySize: Int): List<Table> =
        tables.filter { it.minPartySize <= partySize && it.maxPartySize >= partySize }

    fun tablesThatCanAccommodate(reservation: Reservation): List<Table>  = tablesThatCanAccommodate(reservation.partySize)

    /**
     * Null when the shift has no tables.
     */
    fun largestPartySizeThisShiftCanHandle(): Int? {
        return tables.maxByOrNull { it.maxPartySize }?.maxPartySize
    }

    /**
     * Shows the restaurant only by rid and name.
     */
    override fun toString(): String {
        return "Shift(id=$id, name=$name, logicalDate=$logicalDate, startTime=$startTime, endTime=$endTime, restaurant=(${restaurant.rid} ${restaurant.name})"
    }


}
