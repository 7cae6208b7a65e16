/*
 * Gathers the experiences of every shift template in a restaurant day into one list. Each template
 * is mapped with the day's date, and results stay in template order without removing duplicates.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.model.shift.mappers.ShiftTemplateExperienceMapper

fun RestaurantDay.getExperiences(): List<Experience> {
    val days = mutableListOf<Experience>()
    shiftTemplates.forEach { shiftTemplate ->
        days.addAll(
            ShiftTemplateExperienceMapper.mapExperiences(date, shiftTemplate)
        )
    }

    return days
}
