/*
 * Builds the ordered note list for the reservation flow from a list of shifts. Experience notes
 * come first and special-day notes after them, and each group is deduplicated and sorted on its
 * own. Experience notes come from each shift's experiences; ticketed experiences are used only
 * when no shift has any regular experience. Time ranges for each experience id are collected
 * across all given shifts and stored in a map on the instance. Later create calls reuse those
 * stored ranges instead of recomputing them.
 */
package com.opentable.rallanix.ui.makereservation.partysize.factories

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.PricePerCover
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityGroupTemplate
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.ui.ExperienceUtils
import com.opentable.rallanix.utils.CurrencyUtils
import com.opentable.rallanix.utils.ResourceHelper
import com.opentable.rallanix.utils.ShiftNoteUtils

class ReservationFlowShiftNotesFactory(
    private val experienceUtils: ExperienceUtils,
    private val currencyUtils: CurrencyUtils,
    private val resourceHelper: ResourceHelper,
    private val shiftNoteUtils: ShiftNoteUtils,
) {
    /**
     * Keyed by experience id and never cleared, so an id's ranges are computed once for the life
     * of this factory.
     */
    private val experienceTimeRangesMap = hashMapOf<Long, List<AvailabilityGroupTemplate.TimeRange>>()

    fun create(shifts: List<Shift>): List<ShiftNote> {
        // This must run before the experience notes are built, because they read their times from
        // this map.
        populateExperienceTimeRangesMap(shifts)
        val experienceNotes = getExperienceNotesFromShifts(shifts)
        val shiftNotes = getShiftNotesFromShifts(shifts)
        // Experience notes always come before special-day notes, whatever their start times,
        // because each group is sorted separately.
        return mutableListOf<ShiftNote>().apply {
            addAll(experienceNotes)
            addAll(shiftNotes)
        }
    }

    private fun populateExperienceTimeRangesMap(shifts: List<Shift>) {
        shifts.forEach { shift ->
            shift.experiencesList.forEach { experience ->
                if (!experienceTimeRangesMap.containsKey(experience.experienceId)) {
                    experienceTimeRangesMap[experience.experienceId] =
                        shiftNoteUtils.getAllTimeRangesForExperienceAndShifts(experience.experienceId, shifts).run {
                            shiftNoteUtils.getReducedTimeRanges(this)
                        }
                }
            }
        }
    }

    private fun getExperienceNotesFromShifts(shifts: List<Shift>): List<ShiftNote> {
        val experienceShiftNotes = mutableListOf<ShiftNote>()
        shifts.forEach { shift ->
            val experienceNotes =
                getFilteredShiftExperienceNotes(shift).filter { experienceNote ->
                    experienceShiftNotes.none { it.id == experienceNote.id }
                }
            if (experienceNotes.isNotEmpty()) {
                experienceShiftNotes.addAll(experienceNotes)
            }
        }
        // If any regular experience note exists, ticketed experiences are skipped entirely.
        if (experienceShiftNotes.isNotEmpty()) return experienceShiftNotes.sortShiftNoteList()
        // This is reached only when no regular experience notes were found, so the id filter
        // removes duplicate ticket notes across shifts.
        shifts.forEach { shift ->
            val ticketExperienceNotes =
                getFilteredShiftTicketExperienceNotes(shift).filter { ticketNote ->
                    experienceShiftNotes.none { it.id == ticketNote.id }
                }
            if (ticketExperienceNotes.isNotEmpty()) {
                experienceShiftNotes.addAll(ticketExperienceNotes)
            }
        }
        return experienceShiftNotes.sortShiftNoteList()
    }

    private fun getFilteredShiftExperienceNotes(shift: Shift): List<ShiftNote> {
        return shift.experiencesList.map { experience ->
            val pricePerCover: PricePerCover? = experience.pricePerCover
            ShiftNote(
                id = experience.experienceId.toString(),
                title = experience.name,
                body = experience.description,
                start = shift.startTime,
                end = shift.endTime,
                type = NoteType.ExperienceNote,
                sequenceId = 0L,
                price = getPricePerPerson(experience),
                prepaidRequired = experience.isPrePaymentRequired(),
                partySize = getPartySizeRange(experience),
                times = shiftNoteUtils.getTimeRangesString(experienceTimeRangesMap[experience.experienceId]),
                // hasTaxesAndFees should be false when:
                // 1. pricePerCover is null, or
                // 2. price already includes taxes and fees, or
                // 3. no taxes and fees exist
                hasTaxesAndFees = pricePerCover != null && !pricePerCover.priceAllInclusive && experienceUtils.hasTaxesOrCharges(experience),
            )
        }
    }

    private fun getPricePerPerson(experience: Experience): String {
        // Returns an empty string when there is no price. The adapter treats it as blank and hides
        // the price layout.
        return experienceUtils.getPricePerPerson(experience).let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "${String.format(resourceHelper.getString(R.string.experience_price), it)}"
            }
        }
    }

    private fun getPartySizeRange(experience: Experience): String {
        // An empty result makes the adapter hide the party-size row.
        if (!experience.hasPartySizeRange()) return ""
        experience.findRelaxedPartySizeRange()?.let { partySizeRange ->
            val partySizeStartWithEnd =
                String.format(
                    resourceHelper.getString(R.string.experience_party_size_start_with_end),
                    partySizeRange.minPartySize,
                    partySizeRange.maxPartySize,
                )
            val partySizeStartWithoutEnd =
                String.format(
                    resourceHelper.getString(R.string.experience_party_size_start_without_end),
                    partySizeRange.minPartySize,
                )
            // Example: a range with min 2 and max 6 uses the start-with-end template with 2 and 6.
            // A null max uses only the min. Both strings are formatted, but only one is returned.
            return if (partySizeRange.maxPartySize != null) partySizeStartWithEnd else partySizeStartWithoutEnd
        } ?: return ""
    }

    private fun getFilteredShiftTicketExperienceNotes(shift: Shift): List<ShiftNote> {
        return shift.ticketExperiencesList
            .filter { it.tickets.isNotEmpty() } // skip ticketed experiences without tickets
            .map { ticketExperience ->
                ShiftNote(
                    id = ticketExperience.experienceId.toString(),
                    title = "${currencyUtils.formatPrice(ticketExperience)} ${ticketExperience.title}",
                    body = ticketExperience.description,
                    start = shift.startTime,
                    end = shift.endTime,
                    type = NoteType.TicketingNote,
                    sequenceId = 0L,
                )
            }
    }

    private fun getShiftNotesFromShifts(shifts: List<Shift>): List<ShiftNote> {
        val shiftNotes = mutableListOf<ShiftNote>()
        shifts.forEach { shift ->
            val filteredShiftNotes = shift.specialDayNotes.filter { !shiftNotes.contains(it) }
            shiftNotes.addAll(filteredShiftNotes)
        }
        return shiftNotes.sortShiftNoteList()
    }

    private fun List<ShiftNote>.sortShiftNoteList(): List<ShiftNote> {
        // Notes are ordered by start time, with the title breaking ties. sortedWith is stable, so
        // notes that tie on both keep their insertion order.
        return this.sortedWith(
            compareBy<ShiftNote> { it.start }
                .thenBy { it.title },
        )
    }
}
