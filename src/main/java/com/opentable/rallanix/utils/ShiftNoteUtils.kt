package com.opentable.rallanix.utils

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate.TimeRange
import com.opentable.rallanix.data.model.shift.Shift
import org.threeten.bp.LocalDateTime

/**
 * A useful class for performing common tasks regarding
 * [AvailabilityGroupTemplate.TimeRange] and the Shift notes.
 */
class ShiftNoteUtils(
    private val resourceHelper: ResourceHelper,
    private val localeUtils: LocaleUtils
) {

    /**
     * Perform a congregation of all [AvailabilityGroupTemplate.TimeRange] objects
     * for a particular [Shift] and Experience.
     * @param experienceId The Experience identifier being checked.
     * @param shifts The list of [Shift] objects available.
     * @return The list of all aggregated [AvailabilityGroupTemplate.TimeRange]
     */
    fun getAllTimeRangesForExperienceAndShifts(
        experienceId: Long,
        shifts: List<Shift>
    ): List<TimeRange> {
        val timeRanges = mutableListOf<TimeRange>()
        shifts.map { shift ->
            getMatchingAvailabilityGroupsPerExperience(experienceId, shift.availabilityGroupTemplates)
                .map {
                    // A group without its own ranges falls back to the shift span. For example, a
                    // 17:00–22:00 shift gives 17:00–22:15.
                    if (it.timeRanges.isNotEmpty()) {
                        timeRanges.addAll(it.timeRanges)
                    } else {
                        timeRanges.add(
                            TimeRange(
                                firstSeating = DateTimeUtils.format24HrTimeOnly(shift.startTime),
                                lastSeating = DateTimeUtils.format24HrTimeOnly(shift.endTime.plusMinutes(15L))
                            )
                        )
                    }
                }
        }
        // Removes duplicates collected across shifts, then sorts by first seating.
        // getReducedTimeRanges only merges neighbours, so it needs this order.
        return timeRanges.distinct().toList().sortedWith(Comparator { first, second ->
            compareValues(getNumericalValueFromHour(first.firstSeating), getNumericalValueFromHour(second.firstSeating))
        })
    }

    private fun getMatchingAvailabilityGroupsPerExperience(
        experienceId: Long,
        availabilityGroupTemplates: List<AvailabilityGroupTemplate>
    ): List<AvailabilityGroupTemplate> {
        val availabilityGroups = mutableListOf<AvailabilityGroupTemplate>()
        availabilityGroupTemplates.map {
            for (experienceTemplate in it.experienceTemplates) {
                if (experienceTemplate.experienceId == experienceId) {
                    availabilityGroups.add(it)
                    // Stop after the first match, so a group that lists the experience twice is
                    // added only once.
                    break
                }
            }
        }
        return availabilityGroups
    }

    /**
     * Merges overlapping [AvailabilityGroupTemplate.TimeRange]s. If the previous range's
     * [AvailabilityGroupTemplate.TimeRange.lastSeating] is at or after the current range's
     * [AvailabilityGroupTemplate.TimeRange.firstSeating], both are replaced by a single range
     * starting at the previous [AvailabilityGroupTemplate.TimeRange.firstSeating] and ending at
     * the later of the two [AvailabilityGroupTemplate.TimeRange.lastSeating] values.
     *
     * @param timeRanges A [List] of [AvailabilityGroupTemplate.TimeRange]
     * @return A [List] of Reduced [AvailabilityGroupTemplate.TimeRange]
     */
    fun getReducedTimeRanges(
        timeRanges: List<TimeRange>
    ): List<TimeRange> {
        val reducedTimeRanges = mutableListOf<TimeRange>()
        // The input must be sorted by firstSeating, because each range is compared only with the
        // last kept one. For example, 17:00–19:00 and 18:30–21:00 become 17:00–21:00. Touching
        // ranges such as 17:00–19:00 and 19:00–20:00 also merge, because the test is >=.
        timeRanges.forEach {
            if (reducedTimeRanges.size > 0) {
                val previousIteration = reducedTimeRanges[reducedTimeRanges.size - 1]
                // if previous last seating is within the next iteration, then reduce.
                if (getNumericalValueFromHour(previousIteration.lastSeating) >= getNumericalValueFromHour(it.firstSeating)) {
                    if (getNumericalValueFromHour(previousIteration.lastSeating) < getNumericalValueFromHour(it.lastSeating)) {
                        // if the last seating of the current reduction is less than the last seating
                        // of an overlapping next iteration, replace it with the next iteration's last seating.
                        reducedTimeRanges.add(
                            TimeRange(
                                firstSeating = previousIteration.firstSeating,
                                lastSeating = it.lastSeating
                            )
                        )
                    } else {
                        // just copy it over if the current range ends at or after the next overlapping
                        // iteration.
                        reducedTimeRanges.add(
                            TimeRange(
                                firstSeating = previousIteration.firstSeating,
                                lastSeating = previousIteration.lastSeating
                            )
                        )
                    }
                    // drop the previous range, now replaced by the merged one.
                    reducedTimeRanges.removeAt(reducedTimeRanges.size - 2)
                } else {
                    reducedTimeRanges.add(it)
                }
            } else {
                reducedTimeRanges.add(it)
            }
        }
        return reducedTimeRanges
    }

    /**
     * Map's out the timerange string to display as the one shift note.
     * @param timeRanges The [AvailabilityGroupTemplate.TimeRange] to be formatted out.
     * @return formatted string according to locale time preference.
     */
    fun getTimeRangesString(timeRanges: List<TimeRange>?): String? {
        // Null or empty input gives null, not the formatted template.
        if (timeRanges.isNullOrEmpty()) return null
        val timeRangeString = StringBuilder()
        timeRanges.forEachIndexed { index, it ->
            val firstSeating = timeString(it.firstSeating)
            val lastSeating = timeString(it.lastSeating)
            // A single-time range is shown once. Other ranges are shown as "first - last", and
            // entries are joined with ", ".
            if (it.firstSeating == it.lastSeating) {
                timeRangeString.append(firstSeating)
            } else {
                timeRangeString.append(
                    "$firstSeating - $lastSeating"
                )
            }
            if (index != timeRanges.lastIndex) {
                timeRangeString.append(", ")
            }
        }
        return String.format(resourceHelper.getString(R.string.experience_time), timeRangeString.toString())
    }

    private fun timeString(dateTime: String?): String {
        return if (dateTime != null) {
            // Expects "HH:mm". Today's date only carries the time for locale-aware formatting.
            val hour = dateTime.split(":")
            val msgTime = LocalDateTime.now().withHour(hour[0].toInt()).withMinute(hour[1].toInt())
            if (localeUtils.use24HrFormat()) {
                DateTimeUtils.formatLocal24HrTimeOnly(msgTime)
            } else {
                DateTimeUtils.formatLocal12HrTimeOnly(msgTime)
            }
        } else {
            ""
        }
    }

    /**
     * "18:30" becomes 1830, which orders correctly against other "HH:mm" values. Unparsable input
     * yields 0 and so sorts first.
     */
    fun getNumericalValueFromHour(hour: String): Int {
        return try {
            hour.replace(":", "").toInt()
        } catch (e: Exception) {
            0
        }
    }
}
