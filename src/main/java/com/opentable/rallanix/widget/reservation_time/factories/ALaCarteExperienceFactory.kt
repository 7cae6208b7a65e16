/*
 * Builds the a-la-carte Experience from a restaurant's shifts. With no shifts it returns the
 * default from Experience.createAlaCarteExperience unchanged. Otherwise it merges every shift's
 * a-la-carte data: the result is offered if any shift offers it, and it carries each distinct
 * party size range in first-seen order, converted by getExperiencePartySizeRanges.
 */
package com.opentable.rallanix.widget.reservation_time.factories

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.restaurant.availability.AlaCarteExperience
import com.opentable.rallanix.data.model.restaurant.availability.ShiftInfo

class ALaCarteExperienceFactory {

    fun create(
        shiftsInfo: List<ShiftInfo>,
        name: String
    ): Experience {
        // An empty list skips the merge, so the offered flag and ranges stay as
        // createAlaCarteExperience sets them.
        return if (shiftsInfo.isEmpty()) {
            return Experience.createAlaCarteExperience(name)
        } else {
            getCalculatedALaCarteExperience(shiftsInfo, name)
        }
    }

    private fun getCalculatedALaCarteExperience(shiftInfos: List<ShiftInfo>, name: String): Experience {
        val alaCarteExperiencePartySizeRanges = mutableListOf<AlaCarteExperience.PartySizeRange>()
        var experienceIsOffered: Boolean = false

        // Ranges match only when both min and max are equal. For example, shifts with ranges [1-4]
        // and [1-4, 5-8] yield [1-4, 5-8]. Each lookup scans the whole collected list.
        shiftInfos.forEach { shift ->
            experienceIsOffered = experienceIsOffered || shift.alaCarteExperience.isOffered
            // Collect each distinct party size range only once
            shift.alaCarteExperience.partySizeRanges.forEach { partySizeRange ->
                val similarPartySizeRange = alaCarteExperiencePartySizeRanges.find { addedPartySizeRange ->
                    addedPartySizeRange.minPartySize == partySizeRange.minPartySize && addedPartySizeRange.maxPartySize == partySizeRange.maxPartySize
                }
                // The range is added only when find returned null; the Boolean result of add is
                // discarded.
                similarPartySizeRange ?: alaCarteExperiencePartySizeRanges.add(partySizeRange)
            }
        }

        // copy keeps the default's other fields and replaces only the offered flag and the merged
        // ranges.
        return Experience.createAlaCarteExperience(name).copy(
            isOffered = experienceIsOffered,
            partySizeRanges = getExperiencePartySizeRanges(alaCarteExperiencePartySizeRanges).toMutableList()
        )
    }

    /**
     * Maps each a-la-carte range to an Experience range with the same min and max, keeping order;
     * an empty input gives an empty list.
     */
    fun getExperiencePartySizeRanges(alaCarteRanges: List<AlaCarteExperience.PartySizeRange>): List<Experience.PartySizeRange> {
        val experienceRanges = mutableListOf<Experience.PartySizeRange>()
        alaCarteRanges.forEach {ale ->
            experienceRanges.add(Experience.PartySizeRange(ale.minPartySize, ale.maxPartySize))
        }
        return experienceRanges
    }
}
