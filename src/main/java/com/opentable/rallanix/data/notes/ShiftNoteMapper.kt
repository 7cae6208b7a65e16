/*
 * Turns raw note DTOs into ShiftNote models in the restaurant's local time, and builds display
 * sections from a shift's notes. NotesNetworkStore calls mapNotes; mapShiftNotesSection reads a
 * Shift's note lists, classifies each note with mapNoteDayRange and formats its dates for
 * ShiftNoteRow.
 */
package com.opentable.rallanix.data.notes

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.lib.date_format.DateFormatter
import com.opentable.rallanix.lib.dto.restaurant.NoteDTO
import com.opentable.rallanix.ui.shift.overview.models.OverviewSectionType
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteRow
import com.opentable.rallanix.ui.shift.overview.models.ShiftNoteSection

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class ShiftNoteMapper(
    private val dateFormatter: DateFormatter
) {

    /**
     * Deleted notes are dropped. NoteType.valueOf throws if the type string matches no constant,
     * which fails the whole list.
     */
    fun mapNotes(restaurant: Restaurant, list: List<NoteDTO>): List<ShiftNote> {
        return list
            .filter { !it.Deleted }
            .map {
                ShiftNote(
                    it.NoteId,
                    it.Title,
                    it.Body,
                    parseDate(it.Start, restaurant),
                    parseDate(it.End, restaurant),
                    NoteType.valueOf(it.Type),
                    it.SequenceId
                )
            }
    }

    fun mapShiftNotesSection(currentShift: Shift?, sectionType: OverviewSectionType): ShiftNoteSection? {
        if (currentShift == null) return null
        val notes = when (sectionType) {
            OverviewSectionType.SPECIAL_DAY -> currentShift.specialDayNotes
            OverviewSectionType.GENERAL_NOTES -> currentShift.generalNotes
            else -> emptyList()
        }
        // Returns null for a missing shift, a section type other than special day or general
        // notes, or an empty list.
        if (notes.isEmpty()) {
            return null
        }

        return ShiftNoteSection(
            sectionType,
            headerCount = notes.size,
            shiftName = currentShift.name,
            notes = notes.map { note ->
                val range = mapNoteDayRange(note, currentShift.startTime, currentShift.endTime)
                val start = dateFormatter.formatLocalDate(note.start.toLocalDate())
                val endDate = when (range) {
                    // A multi-day note's end date is shown one day earlier, so a note running from
                    // midnight of day one to midnight of day three displays as day one to day two.
                    ShiftNoteDayRangeType.MULTI_DAY -> note.end.toLocalDate().minusDays(1)
                    else -> note.end.toLocalDate()
                }
                ShiftNoteRow(
                    note.title?.trim() ?: "",
                    start,
                    dateFormatter.formatLocalDate(endDate),
                    range,
                    note.body
                )
            }
        )
    }

    fun mapNoteDayRange(note: ShiftNote, shiftStartTime: LocalDateTime, shiftEndTime: LocalDateTime): ShiftNoteDayRangeType {
        return when {
            // The checks run in order: a note lying fully inside the shift is SHIFT even across
            // midnight; otherwise a span of at most 24 hours, such as 00:00 to the next 00:00, is
            // DAY.
            note.start >= shiftStartTime && note.end <= shiftEndTime -> ShiftNoteDayRangeType.SHIFT
            note.start >= note.end.minusDays(1) -> ShiftNoteDayRangeType.DAY
            else -> ShiftNoteDayRangeType.MULTI_DAY
        }
    }

    /**
     * Strips a trailing Z, reads the time as GMT and shifts it to the restaurant's zone, so 18:00Z
     * becomes 14:00 in a UTC-4 zone.
     */
    private fun parseDate(dateTime: String, restaurant: Restaurant): LocalDateTime {
        return LocalDateTime
            .parse(dateTime.removeSuffix("Z"))
            .atZone(ZoneId.of("GMT"))
            .withZoneSameInstant(restaurant.timeZone)
            .toLocalDateTime()
    }
}
