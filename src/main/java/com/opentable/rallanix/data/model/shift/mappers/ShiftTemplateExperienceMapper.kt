package com.opentable.rallanix.data.model.shift.mappers

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate
import com.opentable.rallanix.data.model.restaurant.availabilityplan.ShiftTemplate
import org.threeten.bp.LocalDate

internal class ShiftTemplateExperienceMapper {

    companion object {
        /**
         * Get experiences that are valid on the given day for this ShiftTemplate.
         */
        fun mapExperiences(day: LocalDate, shiftTemplate: ShiftTemplate): List<Experience> {
            // Filter AvailabilityGroupTemplates by the given day, then filter those by experiences.
            val filteredAvailabilityGroups = getFilteredAvailabilityGroups(day, shiftTemplate)
            if (filteredAvailabilityGroups.isEmpty()) {
                return emptyList()
            }

            // Collect all experiences along with their valid party size ranges.
            val experiencePartySizeRanges = mutableMapOf<Long, MutableList<Experience.PartySizeRange>>()
            // mutableMapOf keeps insertion order, so results follow each id's first appearance.
            // Ids missing from experiencesList are dropped.
            filteredAvailabilityGroups.forEach { availabilityGroup ->
                availabilityGroup.experienceTemplates.forEach { experiencesTemplate ->
                    // Get the ranges so far for this experience id, or mutableListOf if none yet present
                    val partySizeRangesForExperience =
                        experiencePartySizeRanges.getOrPut(experiencesTemplate.experienceId) {
                            // An experience id gets an entry even when its group has no party size
                            // ranges. It is then copied with null ranges, not an empty list.
                            mutableListOf()
                        }
                    // Every experience in a group receives all of that group's party size ranges.
                    availabilityGroup.partySizeRanges.forEach { partySizeTemplate ->
                        if (!partySizeRangesForExperience.any {
                                // Ranges match on min and max only, so the same range from another
                                // active group is added once.
                                it.minPartySize == partySizeTemplate.minPartySize &&
                                    it.maxPartySize == partySizeTemplate.maxPartySize
                            }
                        ) {
                            partySizeRangesForExperience.add(
                                Experience.PartySizeRange(
                                    partySizeTemplate.minPartySize,
                                    partySizeTemplate.maxPartySize
                                )
                            )
                        }
                    }
                }
            }

            // Now, build expected experiences via copy, adding the party size ranges.
            return experiencePartySizeRanges.map { (key, value) ->
                shiftTemplate.experiencesList.firstOrNull { experience ->
                    (experience.experienceId == key)
                }?.let { experience ->
                    Experience.copyWithRanges(experience, if (value.isNotEmpty()) value.toList() else null)
                }
            }.filterNotNull()
        }

        /**
         * Get the AvailabilityGroupTemplates active on the given date.
         */
        private fun getFilteredAvailabilityGroups(
            day: LocalDate,
            shiftTemplate: ShiftTemplate
        ): List<AvailabilityGroupTemplate> {
            val availabilityGroupsActiveOnDay = mutableListOf<AvailabilityGroupTemplate>()
            for (template in shiftTemplate.availabilityGroupTemplates) {
                val dateRanges: List<AvailabilityGroupTemplate.DateRange> = template.dateRanges
                // A template with no date ranges counts as active every day. Otherwise one
                // matching range is enough.
                if (dateRanges.isEmpty() || dateRanges.any { it.dateInRange(day) }
                ) {
                    availabilityGroupsActiveOnDay.add(template)
                }
            }

            return availabilityGroupsActiveOnDay
        }
    }
}
