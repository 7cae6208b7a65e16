/*
 * Bundles a day schedule with the current local date and holds no logic.
 */
package com.opentable.rallanix.data.model.day_schedule

import com.opentable.rallanix.data.model.DaySchedule
import org.threeten.bp.LocalDate

class ConflictsHelper(
    val schedule: DaySchedule,
    val currentLocalDate: LocalDate
)
