/*
 * Narrows schedule sections to those that offer the selected experience. Sections pass through
 * untouched when nothing is selected, the selection is à la carte, or the list is empty. Otherwise
 * a section is kept, in input order, only if its first item with an experience lists the selected
 * experience id.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.isAlacarte
import com.opentable.rallanix.data.model.reservation_time.ScheduleSection
import com.opentable.rallanix.widget.reservation_time.hasExperience

class ExperienceSectionsFilter() {
    companion object {

        fun getOnlyExperienceEnabledSections(
            sections: List<ScheduleSection>,
            selectedExperience: Experience?
        ): List<ScheduleSection> {

            if (selectedExperience != null && !selectedExperience.isAlacarte() && sections.isNotEmpty()) {
                val filteredSections: MutableList<ScheduleSection> = mutableListOf()
                sections.forEach { section ->
                    val firstMatchedScheduleEntry =
                        section.items.firstOrNull() { it.hasExperience() }

                    // Sections with no item that has an experience give null here and are left
                    // out.
                    firstMatchedScheduleEntry?.let { scheduleEntry ->
                        if (scheduleEntry.hasExperience()) {
                            val experienceAvailabilityForSection = scheduleEntry.availabilityForExperiences
                            // Only this first matching entry is checked; later entries in the
                            // section are never consulted.
                            if (experienceAvailabilityForSection.any {
                                    it.experienceId == selectedExperience.experienceId
                                }) {
                                filteredSections.add(section)
                            }
                        }
                    }
                }
                return filteredSections
            } else {
                return sections
            }
        }
    }
}
