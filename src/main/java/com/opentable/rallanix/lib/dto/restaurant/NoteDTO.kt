/*
 * Holds a restaurant note keyed by RID; Start, End and Type must be present, while the other text
 * fields may be null.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class NoteDTO(
    val RID: Long,
    val NoteId: String?,
    val Title: String?,
    val Body: String?,
    val Start: String,
    val End: String,
    val Type: String,
    val UserId: String?,
    val Deleted: Boolean,
    val SequenceId: Long
)
