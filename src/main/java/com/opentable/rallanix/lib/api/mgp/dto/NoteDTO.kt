/*
 * Holds one note's text and editable flag, an optional owner id, owner name and context, and a
 * list of categories.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class NoteDTO(
    val value: String,
    val editable: Boolean,
    val ownerId: Int?,
    val ownerName: String?,
    val context: String?,
    val categories: List<String>,
)
