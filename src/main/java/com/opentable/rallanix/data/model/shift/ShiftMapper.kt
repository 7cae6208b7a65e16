/*
 * Turns an AvailabilityPlan into sorted Shift lists for one date, either by logical day or by
 * calendar day. The logical-day mapping turns each non-CLOSED shift template into a Shift whose
 * "HH:mm" times may pass 24 hours and so spill into the next calendar day. The calendar-day
 * mapping merges the previous and the given logical days and keeps only shifts that start on the
 * date. The instance only holds the date and wraps both mappings as RxJava Functions that pair the
 * plan's restaurant with the result, while the companion does the work. Every time value goes
 * through convertRolloverTime, including table reservability adjustments taken from sub-shifts.
 */
package com.opentable.rallanix.data.model.shift

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.restaurant.availabilityplan.CLOSED
import com.opentable.rallanix.data.model.restaurant.availabilityplan.ShiftTemplate
import com.opentable.rallanix.data.model.restaurant.availabilityplan.SubShift
import com.opentable.rallanix.data.model.shift.mappers.ShiftTemplateExperienceMapper
import io.reactivex.functions.Function
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.Period

/**
 * The date is fixed at construction, so one mapper instance serves a single day across every plan
 * it is applied to.
 */
class ShiftMapper(private val date: LocalDate) {
    /**
     * Both Functions fit an Rx map step and return the plan's restaurant beside the shift list so
     * callers keep them together.
     */
    val shiftsForCalendarDayMapper = Function<AvailabilityPlan, Pair<Restaurant, List<Shift>>> {
        it.restaurant to shiftsForCalendarDay(date, it)
    }

    val shiftsForLogicalDayMapper = Function<AvailabilityPlan, Pair<Restaurant, List<Shift>>> {
        it.restaurant to shiftsForLogicalDay(date, it)
    }

    companion object {
        /**
         * Returns all shifts that start on the given calendar date. This includes shifts of the
         * previous logical day that roll over past midnight into the given date.
         *
         * @see shiftsForLogicalDay for the shifts of a single logical day, which may extend
         * into the next calendar day.
         */
        fun shiftsForCalendarDay(date: LocalDate, availabilityPlan: AvailabilityPlan) =
                (shiftsForLogicalDay(date.minus(Period.ofDays(1)), availabilityPlan)
                        + shiftsForLogicalDay(date, availabilityPlan))
                        .filter {
                            // Only the start decides the day, so for date D a previous-day
                            // template starting at "25:00" becomes D 01:00 and is kept, while a
                            // template of D starting at "25:00" lands on D+1 and is dropped.
                            it.startTime.toLocalDate() == date
                        }
                    .sortedBy { it.startTime }

        /**
         * Return all shifts whose start date is on the given date (could end on the next)
         */
        fun shiftsForLogicalDay(day: LocalDate, availabilityPlan: AvailabilityPlan): List<Shift> {
            // CLOSED templates are removed before mapping, and the final sort by start time places
            // after-midnight rollover shifts after the evening ones. Note lists start empty and
            // mutable so they can be filled later.
            return availabilityPlan.getShiftTemplates(day).filterNot { CLOSED == it }.map { shiftTemplate ->
                Shift(
                        id = shiftTemplate.id,
                        restaurant = availabilityPlan.restaurant,
                        name = shiftTemplate.name,
                        logicalDate = day,
                        startTime = convertRolloverTime(day, shiftTemplate.startTime),
                        endTime = convertRolloverTime(day, shiftTemplate.endTime),
                        largePartySize = availabilityPlan.largePartySize,
                        generalNotes = mutableListOf(),
                        specialDayNotes = mutableListOf(),
                        turnTimes = shiftTemplate.turnTimes.mapTurnTimes(),
                        tables = shiftTemplate.tables(day),
                        ticketExperiencesList = shiftTemplate.ticketExperiencesList,
                        experiencesList = ShiftTemplateExperienceMapper.mapExperiences(day, shiftTemplate),
                        availabilityGroupTemplates = shiftTemplate.availabilityGroupTemplates)
            }.sortedBy(Shift::startTime)
        }

        /**
         * Plain tables come first, then combinations, and each gets the adjustments of the
         * sub-shifts whose entries name it by targetId. With no sub-shifts a table gets no
         * adjustments, and the sub-tables inside a combination are converted without sub-shifts,
         * so they carry none either.
         */
        private fun ShiftTemplate.tables(day: LocalDate): List<Table> {
            return allTables().map { availabilityTable ->
                convertAvailabilityTable(availabilityTable, subShifts, day)
            } + allComboTables().map { availabilityTableCombination ->
                Table(
                        name = availabilityTableCombination.name,
                        minPartySize = availabilityTableCombination.minimumPartySize,
                        maxPartySize = availabilityTableCombination.maximumPartySize,
                        reservable = availabilityTableCombination.reservable,
                        reservabilityAdjustments = subShifts?.flatMap {
                            // The adjustment takes its time window from the enclosing sub-shift,
                            // here the outer it, and only its reservable flag comes from the
                            // adjustment itself.
                            it.tableCombinationReservabilityAdjustments
                                    .filter { it.targetId == availabilityTableCombination.name }
                                    .map { adjustment ->
                                        ReservabilityAdjustment(
                                                startTime = convertRolloverTime(day, it.startTime),
                                                endTime = convertRolloverTime(day, it.endTime),
                                                reservable = adjustment.reservable)
                                    }
                        } ?: emptyList(),
                        combinedSubTables = availabilityTableCombination.tables
                                .map {avTableCombInner ->
                                    convertAvailabilityTable(avTableCombInner, null, day)
                                }
                )
            }
        }

        private fun convertAvailabilityTable(tableDTO: com.opentable.rallanix.data.model.restaurant.availabilityplan.Table, subShifts: List<SubShift>?, day: LocalDate): com.opentable.rallanix.data.model.shift.Table {
            // A null sub-shift list yields an empty adjustment list through orEmpty rather than
            // null.
            val reservabilityAdjustments = subShifts?.flatMap { subShift ->
                subShift.tableReservabilityAdjustments
                        .filter { it.targetId == tableDTO.name }
                        .map {
                            ReservabilityAdjustment(
                                    startTime = convertRolloverTime(day, subShift.startTime),
                                    endTime = convertRolloverTime(day, subShift.endTime),
                                    reservable = it.reservable)
                        }}.orEmpty()
            // Plain tables set combinedSubTables to null, and only combination tables fill it.
            val table = com.opentable.rallanix.data.model.shift.Table(
                    name = tableDTO.name,
                    minPartySize = tableDTO.minimumPartySize,
                    maxPartySize = tableDTO.maximumPartySize,
                    reservable = tableDTO.reservable,
                    reservabilityAdjustments = reservabilityAdjustments,
                    combinedSubTables = null)
            return table
        }

        private fun List<com.opentable.rallanix.data.model.restaurant.availabilityplan.TurnTime>?.mapTurnTimes(): List<com.opentable.rallanix.data.model.shift.TurnTime> {
            // A null list maps to an empty one, and minutes become a Duration, so 90 becomes one
            // hour thirty. The result is ordered by party size.
            return this?.map {
                com.opentable.rallanix.data.model.shift.TurnTime(
                        partySize = it.partySize,
                        turnTime = Duration.ofMinutes(it.expectedTurnTime.toLong())
                )
            }?.sortedBy { it.partySize } ?: emptyList()
        }

        // Hours of 24 or more denote a time on the following day.
        fun convertRolloverTime(date: LocalDate, rolloverTime: String): LocalDateTime {
            // The value is split on ":" and only the first two parts are used. "18:30" stays on
            // date D at 18:30, and "26:15" becomes D+1 at 02:15. Hours of 48 or more are out of
            // range for LocalTime.of, which then throws.
            val (startTimeHours, startTimeMinutes) = rolloverTime.split(":").map { it.toInt() }
            return if (startTimeHours < 24) {
                date.atTime(LocalTime.parse(rolloverTime))
            } else {
                val nextDayTime = LocalTime.of(startTimeHours - 24, startTimeMinutes)
                date.plusDays(1).atTime(nextDayTime)
            }
        }
    }
}
