/*
 * Holds one reservation's schedule sections, keyed by table type, and finds the starting time slot
 * among them. Both lookups take the list for initialTableType, move times before 5 AM back a day,
 * and match item times against that value.
 */
package com.opentable.rallanix.widget.reservation_time.models

import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.data.model.reservation_time.ScheduleSectionItem
import com.opentable.rallanix.utils.ExperienceSectionsFilter
import org.threeten.bp.LocalDateTime

data class ReservationTimeModel(
        val scheduleSectionsMap: Map<String, List<ScheduleSection>>,
        val tableTypes: List<String>,
        var isOverbookingPassCodeProtected: Boolean,
        var initialTableType: String,
        var initialTime: LocalDateTime?,
        var partySize: Int,
        var isEdit: Boolean = false,
        var hasDepositPolicy: Boolean = false,
        var experiences: List<Experience> = emptyList(),
        var diningAreas: List<DiningArea> = emptyList()
) {

    val initialSection: ScheduleSectionItem?
        get() {
            // Without a time there is no section; the shift changes only this local copy, not the
            // stored initialTime.
            var initialTime = this.initialTime ?: return null

            // Times before 5 AM are moved back to the previous day
            if (initialTime.hour < 5) {
                initialTime = initialTime.minusDays(1)
            }

            // An unknown table type yields null, and the first matching item across all sections
            // is returned.
            scheduleSectionsMap[initialTableType]?.forEach { scheduleSection ->
                scheduleSection.items.forEach { scheduleSectionItem ->
                    if (scheduleSectionItem.time == initialTime) {
                        return scheduleSectionItem
                    }
                }
            }
            return null
        }

    fun getInitialSectionPosition(selectedExperience: Experience? = null): Int {
        var time = initialTime ?: return 0

        var itemPosition = 0

        // Times before 5 AM are moved back to the previous day
        if (time.hour < 5) {
            time = time.minusDays(1)
        }

        val sections = scheduleSectionsMap[initialTableType]?.let {
            ExperienceSectionsFilter.getOnlyExperienceEnabledSections(it, selectedExperience)
        }

        // Items are counted across all filtered sections starting at 1: with sections of 3 and 2
        // items, a match on the second item of the second section returns 5.
        sections?.forEach { scheduleSection ->
            scheduleSection.items.forEach { scheduleSectionItem ->
                itemPosition++

                if (scheduleSectionItem.time == time) {
                    return itemPosition
                }
            }
        }

        // With no match this returns the total item count, or 0 when the table type is missing.
        return itemPosition
    }

    fun hasExperiencesToShow(): Boolean {
        // Experiences are never offered while editing.
        return !isEdit && experiences.isNotEmpty()
    }
}
