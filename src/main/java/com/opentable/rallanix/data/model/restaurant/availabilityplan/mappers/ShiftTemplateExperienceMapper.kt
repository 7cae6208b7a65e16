/*
 * Collects the experiences linked to a shift template by walking from its availability group
 * template references, to each group template's experience template references, to the plan's
 * experience templates, and finally to the experience list in the DTO. The matched DTOs are then
 * passed once to ExperiencesMapper. Results are keyed by experience template reference, so each
 * reference is resolved once and output keeps first-seen order. An empty list comes back when the
 * plan is missing, the template has no group references, or nothing resolves.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan.mappers

import com.opentable.rallanix.data.experiences.ExperiencesMapper
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO

class ShiftTemplateExperienceMapper {
    companion object {
        fun mapExperiences(
            shiftTemplate: AvailabilityDetailsDTO.ShiftTemplate,
            planDetailsDto: AvailabilityDetailsDTO
        ): List<Experience> {
            // Without an availability plan no group or experience templates can be resolved, so
            // the result is empty.
            val availabilityPlanDto = planDetailsDto.AvailabilityPlan ?: return emptyList()
            val groupTemplates = shiftTemplate.AvailabilityGroupTemplateReferences

            if (groupTemplates.isNullOrEmpty()) {
                return emptyList()
            }

            // mutableMapOf keeps insertion order, so experiences come out in the order their
            // template references are first met across the group templates.
            val foundExperiencesDTO = mutableMapOf<String, ExperienceDTO>()
            for (availabilityGroupTemplateId in groupTemplates) {
                // An unknown group template id yields no references. Null or empty references, and
                // ones already in the map, are skipped, so a reference shared by several group
                // templates is resolved only once.
                findExperienceTemplatesReferencesByGroupTemplateReference(
                    availabilityGroupTemplateId,
                    availabilityPlanDto
                ).forEach { experienceTemplateReference ->
                    if (experienceTemplateReference.isNullOrEmpty() || foundExperiencesDTO.containsKey(
                            experienceTemplateReference
                        )
                    ) return@forEach

                    val experienceDTO = findExperienceByExperienceTemplateReference(
                        experienceTemplateReference,
                        planDetailsDto
                    )

                    // A reference that fails to resolve is not stored, so it is looked up again if
                    // a later group template lists it.
                    experienceDTO?.let { foundExperiencesDTO[experienceTemplateReference] = it }
                }
            }

            // An empty map returns an empty list directly, without calling ExperiencesMapper.
            return when {
                foundExperiencesDTO.isEmpty() -> emptyList()
                else -> ExperiencesMapper.mapExperiencesList(foundExperiencesDTO.values.toList())
            }
        }

        // Experience template references of the first group template matching the given reference
        private fun findExperienceTemplatesReferencesByGroupTemplateReference(
            availabilityGroupTemplateReference: String,
            availabilityPlanDto: AvailabilityDetailsDTO.AvailabilityPlanDTO
        ): List<String?> {
            return availabilityPlanDto.AvailabilityGroupTemplates
                .firstOrNull { it.Id == availabilityGroupTemplateReference }
                ?.ExperienceTemplateReferences
                ?: emptyList()
        }

        /**
         * Resolves in two steps: the template id gives an ExperienceId through the plan's
         * ExperienceTemplates, and that id gives the first matching entry in dto.Experiences. The
         * result is null if either list is absent or either step finds no match.
         */
        private fun findExperienceByExperienceTemplateReference(
            experienceTemplateId: String,
            dto: AvailabilityDetailsDTO
        ): ExperienceDTO? {
            val experienceId = dto.AvailabilityPlan?.ExperienceTemplates
                ?.firstOrNull { it.Id == experienceTemplateId }?.ExperienceId ?: return null

            return dto.Experiences?.firstOrNull { experience ->
                experience.experienceId == experienceId
            }
        }
    }
}
