/*
 * Immutable model grouping experience, table-group, date, party-size and time templates under one
 * id; only DateRange carries logic, checking a date against optional bounds.
 */
package com.opentable.rallanix.data.model.restaurant.availabilityplan

import org.threeten.bp.LocalDate

data class AvailabilityGroupTemplate(
    val id: String,
    val experienceTemplates: List<ExperienceTemplate>,
    val tableGroupsTemplates: List<TableGroupTemplate>,
    val dateRanges: List<DateRange>,
    val partySizeRanges: List<PartySizeRange>,
    val timeRanges: List<TimeRange> = listOf()
) {
    data class ExperienceTemplate(
        val id: String,
        val experienceId: Long
    )

    data class TableGroupTemplate(
        val id: String,
        val targetIds: List<String>
    )

    data class DateRange(
        val startDate: LocalDate? = null,
        val endDate: LocalDate? = null
    ) {
        /**
         * True when at least one bound is set; with neither set, dateInRange accepts every date.
         */
        fun hasRange(): Boolean {
            return startDate != null || endDate != null
        }

        fun dateInRange(date: LocalDate): Boolean {
            // Both bounds are inclusive and a null bound is open, so a date equal to startDate
            // passes, and with only endDate set every earlier date passes.
            return if (!hasRange()) true else
                    !((startDate != null && startDate > date) || (endDate != null && endDate < date))
        }
    }

    data class PartySizeRange(
        val minPartySize: Int,
        val maxPartySize: Int? = null
    )

    data class TimeRange(
        val firstSeating: String,
        val lastSeating: String
    )
}
