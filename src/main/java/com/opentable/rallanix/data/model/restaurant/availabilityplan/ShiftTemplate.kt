/*
 * Holds one shift's configuration (seating plans, turn times, pacing limits, sub-shifts,
 * experiences) and flattens tables and table combinations across its seating plans.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.ticketexperience.TicketExperience

data class ShiftTemplate(
    val id: String,
    val name: String,
    val startTime: String,
    val endTime: String,
    val seatingPlans: List<SeatingPlan>,
    val turnTimes: List<TurnTime>?,
    val pacingConstraints: List<PacingConstraint>,
    val largePartyPacingConstraints: List<LargePartyPacingConstraint>,
    val subShifts: List<SubShift>?,
    val ticketExperiencesList: List<TicketExperience>,
    val experiencesList: List<Experience>,
    val availabilityGroupTemplates: List<AvailabilityGroupTemplate>
) {
    /**
     * Keeps seating-plan order; a null tables list adds nothing, so plans with 2, null and 3
     * tables yield 5.
     */
    fun allTables(): List<Table> =
        seatingPlans.flatMap { it.tables ?: emptyList() }

    fun allComboTables(): List<TableCombination> =
        seatingPlans.flatMap { it.tableCombinations ?: emptyList() }
}
