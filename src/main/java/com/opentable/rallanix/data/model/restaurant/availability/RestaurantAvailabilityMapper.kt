/*
 * Converts restaurant availability DTOs into the app's availability models, covering both the
 * per-date view and the party-size view. Each public entry point first indexes ticket experiences
 * (and, for the per-date view, experiences) by experience id. It then walks shifts, categories and
 * time slots, and each slot picks up its full ticket experience and experience objects by id from
 * those indexes. Optional DTO blocks are filled with defaults so the models never hold null lists.
 * Experience party size ranges can also be rebuilt from a list of shifts when one is supplied.
 */
package com.opentable.rallanix.data.model.restaurant.availability

import com.opentable.rallanix.data.experiences.ExperiencesMapper
import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForCustomDiningArea
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityForExperiences
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience
import com.opentable.rallanix.data.model.ticketexperience.TicketType
import com.opentable.rallanix.lib.dto.availability.AlaCarteExperienceDTO
import com.opentable.rallanix.lib.dto.availability.AvailabilityForCustomDiningAreaDTO
import com.opentable.rallanix.lib.dto.availability.AvailabilityForExperienceDTO
import com.opentable.rallanix.lib.dto.availability.AvailabilityForPartySizesDTO
import com.opentable.rallanix.lib.dto.availability.CategoryDTO
import com.opentable.rallanix.lib.dto.availability.CategoryForPartySizesDTO
import com.opentable.rallanix.lib.dto.availability.PartyPacingCountDTO
import com.opentable.rallanix.lib.dto.availability.PartyPacingLimitDTO
import com.opentable.rallanix.lib.dto.availability.RestaurantAvailabilityDTO
import com.opentable.rallanix.lib.dto.availability.ShiftInfoDTO
import com.opentable.rallanix.lib.dto.availability.TicketExperienceForAvailabilityDTO
import com.opentable.rallanix.lib.dto.availability.TimeAvailabilityDTO
import com.opentable.rallanix.lib.dto.availability.TimeAvailabilityForPartySizesDTO
import com.opentable.rallanix.lib.dto.diningareas.RestaurantDiningAreaDTO
import com.opentable.rallanix.lib.dto.diningareas.StandardDiningAreaInfoDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO

/**
 * Holds no state; every method depends only on its arguments, so one instance can be shared
 * between calls.
 */
class RestaurantAvailabilityMapper {
    /**
     * Passes null shifts, so every mapped experience is built with null party size ranges instead
     * of ranges gathered from shifts.
     */
    fun mapAvailability(dto: RestaurantAvailabilityDTO): RestaurantAvailability =
        mapAvailabilityWithShiftPartyRanges(
            dto = dto,
            shifts = null
        )

    /**
     * Builds both lookup maps before mapping the shifts, because each time slot resolves its
     * ticket experience and its experiences through them.
     */
    fun mapAvailabilityWithShiftPartyRanges(
        dto: RestaurantAvailabilityDTO,
        shifts: List<Shift>?
    ): RestaurantAvailability {
        // A missing ticket experience list gives an empty map. If two entries share an experience
        // id, associateBy keeps the later one.
        val ticketExperienceMap = dto.ticketExperiences?.map {
            TicketExperience(
                experienceId = it.experienceId,
                versionId = it.versionId,
                title = it.title,
                description = it.description,
                currency = it.currency,
                tickets = mapTicketTypes(it.tickets)
            )
        }?.associateBy(TicketExperience::experienceId) ?: mapOf()

        // Experiences are keyed by id, so a duplicate id keeps only the later experience. The
        // experiences list below therefore holds one entry per id, in order of each id's first
        // appearance.
        val experiencesMap = dto.experiences?.map {
            mapExperienceWithPartySizeRanges(it, shifts)
        }?.associateBy(Experience::experienceId) ?: emptyMap()

        return RestaurantAvailability(
            dto.dateString,
            dto.partySize,
            shiftsInfo = dto.shiftsInfo.map {
                // Ids that time slots reference but that are absent from these maps resolve to
                // null rather than failing.
                mapShiftsInfo(it, ticketExperienceMap, experiencesMap)
            },
            experiences = experiencesMap.entries.map { it.value },
            diningAreas = mapDiningAreas(dto.diningAreas)
        )
    }

    /**
     * A dining area without an id falls back to 0, and one without a name falls back to an empty
     * name. A null list yields no dining areas.
     */
    private fun mapDiningAreas(diningAreas: List<RestaurantDiningAreaDTO>?): List<DiningArea> =
        diningAreas?.map { DiningArea(id = it.diningAreaId ?: 0, name = it.name ?: "") } ?: emptyList()

    /**
     * Null and empty ticket lists both map to an empty list, so the ticket types are never null.
     */
    private fun mapTicketTypes(tickets: List<TicketExperienceForAvailabilityDTO.TicketTypeDTO>?): List<TicketType> =
        if (tickets.isNullOrEmpty()) emptyList()
        else tickets.map { ticket ->
            TicketType(
                id = ticket.id,
                pricePerCover = ticket.pricePerCover
            )
        }

    /**
     * Delegates the experience fields to ExperiencesMapper and supplies only the party size ranges
     * gathered from the shifts.
     */
    private fun mapExperienceWithPartySizeRanges(
        experienceDTO: ExperienceDTO,
        shifts: List<Shift>?
    ): Experience =
        ExperiencesMapper.mapExperience(
            dto = experienceDTO,
            partySizeRanges = getRangesForShiftExperience(
                experienceId = experienceDTO.experienceId,
                shifts = shifts
            )
        )

    // Collects the distinct party size ranges of the given experience across all shifts
    private fun getRangesForShiftExperience(experienceId: Long, shifts: List<Shift>?): List<Experience.PartySizeRange>? {
        // Returning null here, and not an empty list, is what mapAvailability relies on when it
        // passes no shifts.
        if (shifts.isNullOrEmpty()) return null

        val ranges = mutableListOf<Experience.PartySizeRange>()
        // Within each shift, only the first experience with a matching id is used, and shifts
        // without that experience are skipped.
        shifts.forEach { shift ->
            val shiftExperience = shift.experiencesList.firstOrNull { experience ->
                experience.experienceId == experienceId
            } ?: return@forEach

            shiftExperience.partySizeRanges.orEmpty().forEach { range ->
                if (ranges.none { existing -> existing.minPartySize == range.minPartySize && existing.maxPartySize == range.maxPartySize }) {
                    ranges.add(range)
                }
            }
        }

        // An empty result also becomes null, so callers cannot tell "no shifts" apart from "no
        // ranges for this experience".
        return ranges.takeIf { it.isNotEmpty() }?.toList()
    }

    /**
     * Shares the two lookup maps with every category and time slot under this shift, so each id is
     * resolved against the same indexes.
     */
    private fun mapShiftsInfo(
        shiftInfoDTO: ShiftInfoDTO,
        ticketMap: Map<Long, TicketExperience>,
        experiencesMap: Map<Long, Experience>
    ): ShiftInfo =
        ShiftInfo(
            name = shiftInfoDTO.name,
            startDateTime = shiftInfoDTO.startDateTime,
            endDateTime = shiftInfoDTO.endDateTime,
            categories = shiftInfoDTO.categories.map {
                mapCategory(it, ticketMap, experiencesMap)
            },
            alaCarteExperience = mapAlaCarteExperience(shiftInfoDTO.alaCarteExperience),
            standardDiningArea = mapStandardDiningArea(shiftInfoDTO.standardDiningArea)
        )

    /**
     * A missing à la carte block means the experience is offered with no party size ranges. A
     * present block with null ranges also gets an empty list.
     */
    private fun mapAlaCarteExperience(alaCarteExperience: AlaCarteExperienceDTO?) =
        if (alaCarteExperience == null) AlaCarteExperience(isOffered = true, partySizeRanges = listOf())
        else AlaCarteExperience(
            isOffered = alaCarteExperience.isOffered,
            partySizeRanges = alaCarteExperience.partySizeRanges?.map {
                AlaCarteExperience.PartySizeRange(
                    minPartySize = it.minPartySize,
                    maxPartySize = it.maxPartySize
                )
            } ?: listOf()
        )

    /**
     * A missing standard dining area block defaults to offered.
     */
    private fun mapStandardDiningArea(standardDiningArea: StandardDiningAreaInfoDTO?) =
        if (standardDiningArea == null) StandardDiningAreaInfo(isOffered = true)
        else StandardDiningAreaInfo(isOffered = standardDiningArea.isOffered)

    private fun mapCategory(
        categoryDTO: CategoryDTO,
        ticketMap: Map<Long, TicketExperience>,
        experiencesMap: Map<Long, Experience>
    ): Category =
        Category(
            category = categoryDTO.category,
            availabilityForTimes = categoryDTO.availabilityForTimes.map { mapTimeAvailability(it, ticketMap, experiencesMap) }
        )

    /**
     * A ticket experience id not found in the map leaves ticketExperience null. Null custom dining
     * area and pacing lists become empty lists.
     */
    private fun mapTimeAvailability(
        timeAvailabilityDTO: TimeAvailabilityDTO,
        ticketMap: Map<Long, TicketExperience>,
        experiencesMap: Map<Long, Experience>
    ): TimeAvailability =
        TimeAvailability(
            time = timeAvailabilityDTO.time,
            available = timeAvailabilityDTO.available,
            pacingCount = timeAvailabilityDTO.pacingCount,
            pacingLimit = timeAvailabilityDTO.pacingLimit,
            overbookingReasons = timeAvailabilityDTO.overbookingReasons,
            partyPacingCounts = mapPartyPacingCounts(timeAvailabilityDTO.partyPacingCounts),
            partyPacingLimits = mapPartyPacingLimits(timeAvailabilityDTO.partyPacingLimits),
            ticketExperience = ticketMap[timeAvailabilityDTO.ticketExperienceId],
            availabilityForCustomDiningAreas = mapAvailabilityForCustomDiningAreas(
                timeAvailabilityDTO.availabilityForCustomDiningAreas ?: listOf()
            ),
            availabilityForExperience = mapAvailabilityForExperiences(
                timeAvailabilityDTO.availabilityForExperience,
                experiencesMap
            )
        )

    /**
     * Copies each entry field by field, with no filtering, so the output has the same size and
     * order as the input.
     */
    private fun mapAvailabilityForCustomDiningAreas(
        availabilityForCustomDiningAreasDTO: List<AvailabilityForCustomDiningAreaDTO>
    ): List<AvailabilityForCustomDiningArea> =
        availabilityForCustomDiningAreasDTO.map {
            AvailabilityForCustomDiningArea(
                available = it.available,
                overbookingReasons = it.overbookingReasons,
                diningAreaId = it.diningAreaId
            )
        }

    /**
     * A null list yields an empty list. An experience id missing from experiencesMap leaves that
     * entry's experience null, but the entry is still kept with its id.
     */
    private fun mapAvailabilityForExperiences(
        availabilityForExperienceDTO: List<AvailabilityForExperienceDTO>?,
        experiencesMap: Map<Long, Experience>
    ): List<AvailabilityForExperiences> =
        mutableListOf<AvailabilityForExperiences>().apply {
            // Null custom dining area lists inside each entry are mapped as empty lists.
            availabilityForExperienceDTO?.forEach {
                this += AvailabilityForExperiences(
                    experienceId = it.experienceId,
                    available = it.available,
                    overbookingReasons = it.overbookingReasons,
                    experience = experiencesMap[it.experienceId],
                    availabilityForCustomDiningAreas = mapAvailabilityForCustomDiningAreas(it.availabilityForCustomDiningAreas ?: listOf())
                )
            }
        }

    /**
     * A null count list maps to an empty list. Each item keeps its party size and count unchanged.
     */
    private fun mapPartyPacingCounts(items: List<PartyPacingCountDTO>?): List<PartyPacingCount> =
        items?.map { PartyPacingCount(it.partySize, it.count) } ?: emptyList()

    /**
     * A null limit list maps to an empty list. Each item keeps its min and max party size and its
     * limit.
     */
    private fun mapPartyPacingLimits(items: List<PartyPacingLimitDTO>?): List<PartyPacingLimit> =
        items?.map { PartyPacingLimit(it.minPartySize, it.maxPartySize, it.limit) } ?: emptyList()

    /**
     * Works separately from mapAvailabilityWithShiftPartyRanges. It builds only a ticket
     * experience map, because party-size slots carry no experience or dining area data.
     */
    fun mapAvailabilityForPartySizes(
        dto: AvailabilityForPartySizesDTO
    ): AvailabilityForPartySizes {
        // Indexed the same way as in the per-date view: a missing list gives an empty map, and the
        // later entry wins on duplicate ids.
        val ticketMap = dto.ticketExperience?.map {
            TicketExperience(
                experienceId = it.experienceId,
                versionId = it.versionId,
                title = it.title,
                description = it.description,
                currency = it.currency,
                tickets = mapTicketTypes(it.tickets)
            )
        }?.associateBy(TicketExperience::experienceId) ?: mapOf()
        // Null category availability maps to an empty list. Date, time, party sizes and
        // confirmation number are copied unchanged.
        return AvailabilityForPartySizes(
            date = dto.date,
            time = dto.time,
            partySizes = dto.partySizes,
            confirmationNumber = dto.confirmationNumber,
            availabilityForCategories = dto.availabilityForCategories?.map {
                mapCategoryForPartySizes(it, ticketMap)
            } ?: listOf()
        )
    }

    /**
     * Maps every time slot of the category in order, using the shared ticket map.
     */
    private fun mapCategoryForPartySizes(
        categoryDto: CategoryForPartySizesDTO,
        ticketMap: Map<Long, TicketExperience>
    ): CategoryForPartySizes = CategoryForPartySizes(
        category = categoryDto.category,
        availabilityForTimes = categoryDto.availabilityForTimes.map { mapTimeAvailabilityForPartySizes(it, ticketMap) }
    )

    /**
     * Each slot carries its own party size, and its ticket experience is looked up by id, giving
     * null when the id is absent from the map.
     */
    private fun mapTimeAvailabilityForPartySizes(
        timeAvailabilityDto: TimeAvailabilityForPartySizesDTO,
        ticketMap: Map<Long, TicketExperience>
    ): TimeAvailabilityForPartySizes = TimeAvailabilityForPartySizes(
        time = timeAvailabilityDto.time,
        partySize = timeAvailabilityDto.partySize,
        available = timeAvailabilityDto.available,
        pacingCount = timeAvailabilityDto.pacingCount,
        pacingLimit = timeAvailabilityDto.pacingLimit,
        overbookingReasons = timeAvailabilityDto.overbookingReasons,
        partyPacingCounts = mapPartyPacingCounts(timeAvailabilityDto.partyPacingCounts),
        partyPacingLimits = mapPartyPacingLimits(timeAvailabilityDto.partyPacingLimits),
        ticketExperience = ticketMap[timeAvailabilityDto.ticketExperienceId]
    )
}
