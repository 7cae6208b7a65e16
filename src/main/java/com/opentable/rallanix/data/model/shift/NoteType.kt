/*
 * Kinds of shift note, where ticketing and experience notes count as experience types.
 */
package com.opentable.rallanix.data.model.shift

enum class NoteType {
    SpecialDay,
    GeneralNote,
    TicketingNote,
    ExperienceNote;

    fun isExperienceType() = this == TicketingNote || this == ExperienceNote
}
