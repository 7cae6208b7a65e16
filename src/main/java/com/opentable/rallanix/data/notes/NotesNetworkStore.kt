/*
 * Fetches a restaurant's shift notes for a time window from the notes API and converts the raw
 * list into ShiftNote models with ShiftNoteMapper. Both bounds are formatted as text with a
 * literal Z appended, and no zone conversion happens here.
 */
package com.opentable.rallanix.data.notes

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.lib.api.NotesApi

import io.reactivex.Observable

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

open class NotesNetworkStore(
    private val notesApi: NotesApi,
    private val mapper: ShiftNoteMapper
) {

    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")

    fun notes(
        restaurant: Restaurant,
        startTime: LocalDateTime,
        endTime: LocalDateTime
    ): Observable<List<ShiftNote>> {
        val rid = restaurant.rid
        val start = startTime.format(dateFormatter)
        val end = endTime.format(dateFormatter)
        val notes = notesApi.getNotes(rid, end, start, 1000)

        return notes.map { mapper.mapNotes(restaurant, it) }
    }
}
