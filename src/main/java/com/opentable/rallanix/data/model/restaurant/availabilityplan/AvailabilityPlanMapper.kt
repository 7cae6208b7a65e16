/*
 * Turns a restaurant's availability details, together with a list of holidays, into an in-memory
 * AvailabilityPlan for that restaurant. The DTO refers to things by id: weekdays and custom dates
 * point to day templates, which point to shift templates, which point to seating plans and ticket
 * experiences. The private helpers follow each reference by linear search, drop ids they cannot
 * find, and convert what they find into model objects. Holidays are built from the weekly
 * defaults, and custom days then override them date by date.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import com.opentable.rallanix.data.experiences.ExperiencesMapper
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.diningareas.DiningArea
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.model.restaurant.availabilityplan.mappers.ShiftTemplateAvailabilityGroupMapper
import com.opentable.rallanix.data.model.restaurant.availabilityplan.mappers.ShiftTemplateExperienceMapper
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience
import com.opentable.rallanix.data.model.ticketexperience.TicketType
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO
import com.opentable.rallanix.lib.dto.shift.HolidayDTO
import io.reactivex.functions.BiFunction
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Mapper for local, in memory copy of restaurant availability plan
 */
class AvailabilityPlanMapper(private val restaurant: Restaurant) : BiFunction<AvailabilityDetailsDTO, List<HolidayDTO>, AvailabilityPlan> {
    /**
     * Matches RxJava's BiFunction signature, so it can combine a details result with a holiday
     * result. An unknown weekday name or a badly formatted date throws here, and no partial plan
     * is returned.
     */
    override fun apply(dto: AvailabilityDetailsDTO, holidaysList: List<HolidayDTO>): AvailabilityPlan {
        return AvailabilityPlan(
            restaurant = restaurant,
            availabilityPlanId = dto.AvailabilityPlan.AvailabilityPlanId,
            customDays = dto.getCustomDays(holidaysList),
            weeklyDefaults = dto.getWeeklyDefaults(),
            experiences = ExperiencesMapper.mapExperiencesList(dto.Experiences),
            diningAreas = dto.DiningAreas?.map {
                // Dining areas stay null when the DTO has none, rather than becoming an empty
                // list.
                DiningArea(it.id, it.name)
            },
            largePartySize = dto.AvailabilityPlan.LargePartySize
        )
    }

    /**
     * The keys are weekdays from the DTO, not always all seven days. If a weekday appears twice,
     * associate keeps the later entry.
     */
    private fun AvailabilityDetailsDTO.getWeeklyDefaults() =
        AvailabilityPlan.WeeklyDefaults.associate { weeklyDefault ->
            val dayOfWeek = when (weeklyDefault.DayOfWeek) {
                "Sunday" -> DayOfWeek.SUNDAY
                "Monday" -> DayOfWeek.MONDAY
                "Tuesday" -> DayOfWeek.TUESDAY
                "Wednesday" -> DayOfWeek.WEDNESDAY
                "Thursday" -> DayOfWeek.THURSDAY
                "Friday" -> DayOfWeek.FRIDAY
                "Saturday" -> DayOfWeek.SATURDAY
                else -> throw IllegalArgumentException("Invalid day: ${weeklyDefault.DayOfWeek}")
            }
            // The value is null when the day template id is not found or the template has no shift
            // references.
            dayOfWeek to findShiftTemplates(weeklyDefault.DayTemplateReference, this)
        }

    /**
     * Holiday and custom-day dates go through LocalDate.parse, which expects ISO dates
     * (yyyy-MM-dd) and throws otherwise.
     */
    private fun AvailabilityDetailsDTO.getCustomDays(
        holidaysDTO: List<HolidayDTO>
    ): Map<LocalDate, RestaurantDay> {

        val customDaysMap: Map<LocalDate, RestaurantDay> =
            AvailabilityPlan.CustomDays.associate { customDay ->
                val date = LocalDate.parse(customDay.Date)
                // A closed custom day gets its default shift templates, and its day template
                // reference is never resolved.
                val restaurantDay = if (customDay.Closed) {
                    RestaurantDay(
                        date = date,
                        isClosed = true
                    )
                } else {
                    // An open custom day whose template is missing gets an empty shift list
                    // instead of null.
                    RestaurantDay(
                        date = date,
                        isClosed = false,
                        shiftTemplates = findShiftTemplates(customDay.DayTemplateReference, this) ?: listOf()
                    )
                }
                date to restaurantDay
            }

        val holidaysMap = holidaysDTO.associate { holidayDTO ->
            val date = LocalDate.parse(holidayDTO.date)
            // A holiday uses the weekly default shifts for its weekday, even when it is marked
            // closed. getWeeklyDefaults is rebuilt for every holiday.
            val holidayRestaurantDay = RestaurantDay(
                date = date,
                isClosed = holidayDTO.closed,
                isOfficialHoliday = true,
                dayName = holidayDTO.holidayName,
                shiftTemplates = getWeeklyDefaults()[date.dayOfWeek] ?: emptyList()
            )
            date to holidayRestaurantDay
        }

        // When a date is both a holiday and a custom day, the right-hand map wins. The custom day
        // replaces the holiday, so the holiday's name and isOfficialHoliday flag are lost for that
        // date.
        return holidaysMap + customDaysMap
    }

    /**
     * Returns null only when the template or its reference list is absent. Shift references that
     * match no shift template are skipped, and the rest keep their reference order.
     */
    private fun findShiftTemplates(dayTemplateReference: String, dto: AvailabilityDetailsDTO): List<ShiftTemplate>? {
        // Only the first day template with a matching id is used.
        val dayTemplate = dto.AvailabilityPlan.DayTemplates.firstOrNull {
            it.Id == dayTemplateReference
        }
        if (dayTemplate?.ShiftTemplateReferences == null) {
            return null
        }
        val shiftTemplates = dayTemplate.ShiftTemplateReferences.mapNotNull {
            findShiftByReference(it, dto)
        }.map { shiftTemplate: AvailabilityDetailsDTO.ShiftTemplate ->
            ShiftTemplate(
                shiftTemplate.Id,
                shiftTemplate.Name,
                shiftTemplate.StartTime,
                shiftTemplate.EndTime,
                seatingPlans(shiftTemplate.SeatingPlanReferences, dto.AvailabilityPlan),
                mapTurnTimes(shiftTemplate.TurnTimes),
                pacingConstraint(shiftTemplate.PacingConstraints),
                largePartyConstraints(shiftTemplate.LargePartyPacingConstraints),
                null,
                if (shiftTemplate.TicketExperiences != null) findTicketExperiences(
                    dto,
                    shiftTemplate.TicketExperiences
                ) ?: emptyList() else emptyList(),
                ShiftTemplateExperienceMapper.mapExperiences(shiftTemplate, dto),
                ShiftTemplateAvailabilityGroupMapper.mapAvailabilityGroupTemplates(shiftTemplate, dto)
            )
        }
        return shiftTemplates
    }

    /**
     * Null turn times stay null. Otherwise they are sorted by ascending party size, so sizes 6, 2,
     * 4 come out as 2, 4, 6.
     */
    private fun mapTurnTimes(turnTimes: List<AvailabilityDetailsDTO.TurnTime>?) = turnTimes?.map { turnTime ->
        TurnTime(turnTime.PartySize, turnTime.ExpectedTurnTime)
    }?.sortedBy { it.partySize }

    /**
     * Seating plan ids with no matching plan are dropped. Each plan's tables are built before its
     * combinations, because combinations link to those Table objects.
     */
    private fun seatingPlans(
        seatingPlanReferences: List<String>,
        dto: AvailabilityDetailsDTO.AvailabilityPlanDTO
    ) = seatingPlanReferences.mapNotNull { reference ->
        dto.SeatingPlans.firstOrNull { reference == it.Id }
    }.map { seatingPlan ->
        val tables = tables(seatingPlan.Tables, dto)
        SeatingPlan(
            seatingPlan.Id,
            seatingPlan.Name,
            null,
            tables = tables,
            tableCombinations = tableCombinations(seatingPlan.TableCombinations, tables)
        )
    }

    private fun tables(
        tableDTOs: List<AvailabilityDetailsDTO.Table>,
        availabilityPlanDTO: AvailabilityDetailsDTO.AvailabilityPlanDTO
    ) = tableDTOs.map {
        // A table whose name lookup returns null gets an empty string as its name.
        Table(
            it.Id,
            availabilityPlanDTO.findTableName(it.Id) ?: "",
            null,
            maximumPartySize = it.MaximumPartySize,
            minimumPartySize = it.MinimumPartySize,
            reservable = it.Reservable,
            category = it.Category
        )
    }

    /**
     * Order is kept, and every combination is built fresh from its DTO.
     */
    private fun tableCombinations(
        dtos: List<AvailabilityDetailsDTO.TableCombination>,
        tables: List<Table>
    ): List<TableCombination> {
        return dtos.filter { it != null }.map { dto ->
            TableCombination(
                id = dto.Id,
                name = dto.Name,
                minimumPartySize = dto.MinimumPartySize,
                maximumPartySize = dto.MaximumPartySize,
                reservable = dto.Reservable,
                category = dto.Category,
                tables = findTables(dto.Tables, tables),
            )
        }
    }

    /**
     * Combinations list tables by name, so they are matched against the Table name and not the id.
     * Names with no match are dropped, and when two tables share a name, the first one wins.
     */
    private fun findTables(tables: List<String>, allTables: List<Table>) =
        tables.mapNotNull { tableName ->
            allTables.firstOrNull { it.name == tableName }
        }


    /**
     * Each pacing window is copied one to one, in DTO order.
     */
    private fun pacingConstraint(
        dtoPacingConstraints: List<AvailabilityDetailsDTO.ShiftTemplate.PacingConstraint>
    ) = dtoPacingConstraints.map { pacingConstraint ->
        PacingConstraint(
            startTime = pacingConstraint.StartTime,
            endTime = pacingConstraint.EndTime,
            intervalMinutes = pacingConstraint.IntervalMinutes,
            limitPerInterval = pacingConstraint.LimitPerInterval
        )
    }

    /**
     * Large-party windows are copied in the same way and also carry the party size they apply to.
     */
    private fun largePartyConstraints(
        dtoLargePartyPacingConstraints: List<AvailabilityDetailsDTO.ShiftTemplate.LargePartyPacingConstraint>
    ) = dtoLargePartyPacingConstraints.map { largePartyPacingConstraint ->
        LargePartyPacingConstraint(
            startTime = largePartyPacingConstraint.StartTime,
            endTime = largePartyPacingConstraint.EndTime,
            limitPerInterval = largePartyPacingConstraint.LimitPerInterval,
            intervalMinutes = largePartyPacingConstraint.IntervalMinutes,
            partySize = largePartyPacingConstraint.PartySize
        )
    }

    /**
     * Returns null when no shift template has the id, so the caller's mapNotNull can skip it.
     */
    private fun findShiftByReference(
        shiftTemplateReference: String,
        dto: AvailabilityDetailsDTO
    ): AvailabilityDetailsDTO.ShiftTemplate? {
        return dto.AvailabilityPlan.ShiftTemplates.firstOrNull {
            it.Id == shiftTemplateReference
        }
    }

    private fun findTicketExperiences(
        dto: AvailabilityDetailsDTO,
        references: List<AvailabilityDetailsDTO.ShiftTemplate.TicketExperienceReference>
    ): List<TicketExperience> {
        // A reference matches only when both its Id equals the experience id and its VersionId
        // equals the version id, so a stale version resolves to nothing. Results follow the
        // reference order, and each ticket type keeps only its id and price per cover.
        return references.mapNotNull { ticketExperienceReference ->
            dto.TicketExperiences.firstOrNull { availabilityTicketExperience ->
                ticketExperienceReference.VersionId == availabilityTicketExperience.VersionId
                        && ticketExperienceReference.Id == availabilityTicketExperience.ExperienceId
            }
        }.map { availabilityTicketExperience ->
            TicketExperience(
                experienceId = availabilityTicketExperience.ExperienceId,
                versionId = availabilityTicketExperience.VersionId,
                title = availabilityTicketExperience.Title,
                description = availabilityTicketExperience.Description,
                currency = availabilityTicketExperience.Currency,
                tickets = availabilityTicketExperience.TicketTypes.map { dtoTicketType ->
                    TicketType(dtoTicketType.Id, dtoTicketType.PricePerCover)
                }
            )
        }
    }
}
