/*
 * Resolves the availability group templates referenced by a shift template into domain objects,
 * using the availability plan carried in the same details DTO. Control runs from
 * mapAvailabilityGroupTemplates, through the find lookups that match references to DTO entries by
 * Id, and then into the list extension mappers that convert and filter each part of a group. A
 * reference that matches no entry is silently dropped. The functions are stateless companion
 * members, so they need no instance and no call order.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan.mappers

import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate.ExperienceTemplate
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate.TableGroupTemplate
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.AvailabilityGroupTemplate as AvailabilityGroupTemplateDTO
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.AvailabilityPlanDTO
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.DateRange
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.ExperienceTemplate as ExperienceTemplateDTO
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.PartySizeRange
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.SeatingTimeRange
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.ShiftTemplate
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO.TableGroupTemplate as TableGroupTemplateDTO
import org.threeten.bp.LocalDate

class ShiftTemplateAvailabilityGroupMapper {
    companion object{

        fun mapAvailabilityGroupTemplates(shiftTemplate: ShiftTemplate,
                                          dto: AvailabilityDetailsDTO
        ): List<AvailabilityGroupTemplate> {
            // The return inside let leaves the whole function, so the fallback empty list below is
            // reached only when AvailabilityPlan is null.
            dto.AvailabilityPlan?.let { availabilityPlanDto ->
                return (shiftTemplate.AvailabilityGroupTemplateReferences ?: emptyList())
                    .map { templateReference -> findGroupTemplateByReference(templateReference, availabilityPlanDto) }
                    .filterNotNull()
                    .map { groupTemplate : AvailabilityGroupTemplateDTO ->
                        AvailabilityGroupTemplate(id = groupTemplate.Id,
                            experienceTemplates = groupTemplate.ExperienceTemplateReferences.mapExperienceTemplateReferences(availabilityPlanDto),
                            tableGroupsTemplates = groupTemplate.TableGroupTemplateReferences.mapTableGroupTemplateReferences(availabilityPlanDto),
                            dateRanges = groupTemplate.DateRanges.mapAvailabilityGroupDateRanges(),
                            partySizeRanges = groupTemplate.PartySizeRanges.mapAvailabilityGroupPartySizeRanges(),
                            timeRanges = groupTemplate.SeatingTimeRanges.mapAvailabilityGroupTimeRanges())
                    }
            }
            // No availability plan, so there are no templates to resolve
            return emptyList()
        }


        /**
         * A null reference list maps to an empty list, and unmatched references are dropped, so
         * only the Id and ExperienceId of resolved entries are carried over.
         */
        private fun List<String>?.mapExperienceTemplateReferences(availabilityPlanDto: AvailabilityPlanDTO): List<ExperienceTemplate>{
            return (this ?: emptyList())
                .map { templateReference -> findExperienceTemplateByReference(templateReference, availabilityPlanDto) }
                .filterNotNull()
                .map { finalTemplate : ExperienceTemplateDTO ->
                    ExperienceTemplate(id = finalTemplate.Id, experienceId = finalTemplate.ExperienceId)
                }
        }

        /**
         * Same resolution as for experience templates, except that a null TargetIds on a resolved
         * entry becomes an empty list rather than null.
         */
        private fun List<String>?.mapTableGroupTemplateReferences(availabilityPlanDto: AvailabilityPlanDTO): List<TableGroupTemplate>{
            return (this ?: emptyList())
                .map { tableGroupTemplateReference -> findTableGroupTemplateByReference(tableGroupTemplateReference, availabilityPlanDto) }
                .filterNotNull()
                .map { tableGroupTemplateDTO: TableGroupTemplateDTO ->
                    TableGroupTemplate(id = tableGroupTemplateDTO.Id, targetIds = tableGroupTemplateDTO.TargetIds ?: emptyList())
                }
        }


        /**
         * Only ranges with a MinPartySize are kept, while MaxPartySize passes through as is and
         * may be null. For example, [{Min=2, Max=null}, {Min=null, Max=6}] yields a single range
         * with min 2 and no max.
         */
        private fun List<PartySizeRange>?.mapAvailabilityGroupPartySizeRanges() : List<AvailabilityGroupTemplate.PartySizeRange>{
            return (this ?: emptyList())
                .filter { f-> f.MinPartySize != null}
                .map { AvailabilityGroupTemplate.PartySizeRange(minPartySize = it.MinPartySize, maxPartySize = it.MaxPartySize) }
        }

        /**
         * A range is kept only when both StartDate and EndDate are non-null and non-empty, so
         * open-ended ranges are discarded rather than mapped with a null end.
         */
        private fun List<DateRange>?.mapAvailabilityGroupDateRanges() : List<AvailabilityGroupTemplate.DateRange>{

            return (this ?: emptyList())
                .filter { dateRange: DateRange -> dateRange.StartDate.isNullOrEmpty().not()
                        && dateRange.EndDate.isNullOrEmpty().not() }
                .map { dateRange ->
                    AvailabilityGroupTemplate.DateRange(
                        startDate = getNullableLocalDate(dateRange.StartDate),
                        endDate = getNullableLocalDate(dateRange.EndDate)
                    )
                }
        }

        /**
         * LocalDate.parse uses the ISO local date format, so a malformed string throws
         * DateTimeParseException, which propagates out of mapAvailabilityGroupTemplates.
         */
        private fun getNullableLocalDate(dateString: String?) : LocalDate?{
            return if(dateString.isNullOrBlank().not()) LocalDate.parse(dateString) else null
        }


        /**
         * Seating times are copied as strings without parsing, and ranges missing either end are
         * dropped.
         */
        private fun List<SeatingTimeRange>?.mapAvailabilityGroupTimeRanges(): List<AvailabilityGroupTemplate.TimeRange> {
                return (this ?: emptyList())
                    .filter { timeRange: SeatingTimeRange -> timeRange.FirstSeating.isNullOrEmpty().not() && timeRange.LastSeating.isNullOrEmpty().not() }
                    .map { timeRange ->
                        AvailabilityGroupTemplate.TimeRange(
                            firstSeating = timeRange.FirstSeating,
                            lastSeating = timeRange.LastSeating
                        )
                    }
        }


        /**
         * Returns the first template whose Id equals the reference, or null when none matches, so
         * later entries that share an Id are never used.
         */
        private fun findGroupTemplateByReference(reference: String, availabilityPlanDTO: AvailabilityPlanDTO) : AvailabilityGroupTemplateDTO? {
            return availabilityPlanDTO.AvailabilityGroupTemplates.firstOrNull { final -> final.Id == reference }
        }

        /**
         * Returns the first experience template with a matching Id, or null when none matches.
         */
        private fun findExperienceTemplateByReference(reference: String, availabilityPlanDTO: AvailabilityPlanDTO) : ExperienceTemplateDTO? {
            return availabilityPlanDTO.ExperienceTemplates.firstOrNull { final -> final.Id == reference }
        }

        /**
         * Returns the first table group template with a matching Id, or null when none matches.
         */
        private fun findTableGroupTemplateByReference(reference: String, availabilityPlanDTO: AvailabilityPlanDTO) : TableGroupTemplateDTO? {
            return availabilityPlanDTO.TableGroupTemplates.firstOrNull { final -> final.Id == reference }
        }

    }

}
