/*
 * Models one restaurant date with its closed and holiday flags, optional day name and shift
 * templates; a day counts as closed unless the caller says otherwise, and `hasNotes` alone can
 * change after creation.
 */
package com.opentable.rallanix.data.model.restaurant.availability

import com.opentable.rallanix.data.model.restaurant.availabilityplan.ShiftTemplate
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience
import org.threeten.bp.LocalDate

data class RestaurantDay(
        val date: LocalDate,
        val isClosed: Boolean = true,
        val isOfficialHoliday: Boolean = false,
        val dayName: String? = null,
        val shiftTemplates: List<ShiftTemplate> = listOf(),
        /**
         * Indicates whether there is a note on the day.
         */
        var hasNotes: Boolean = false
) {
    /**
     * Joins every shift template's ticket experiences into one new list in shift order, keeping
     * repeats across shifts; with no shifts the list is empty.
     */
    fun getTicketExperiences(): List<TicketExperience> {
        val ticketExperiences = mutableListOf<TicketExperience>()
        for (shiftTemplate in shiftTemplates) {
            ticketExperiences.addAll(shiftTemplate.ticketExperiencesList)
        }
        return ticketExperiences
    }
}
