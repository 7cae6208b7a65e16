/*
 * Immutable note covering start to end, tagged with a NoteType and sequenceId, whose price, party
 * size, times and fee fields default to null or false.
 */
package com.opentable.rallanix.data.model.shift

import org.threeten.bp.LocalDateTime

data class ShiftNote(
    val id: String?,
    val title: String?,
    val body: String?,
    val start: LocalDateTime,
    val end: LocalDateTime,
    val type: NoteType,
    val sequenceId: Long,
    val price: String? = null,
    val prepaidRequired: Boolean = false,
    val partySize: String? = null,
    val times: String? = null,
    val hasTaxesAndFees: Boolean = false
)
