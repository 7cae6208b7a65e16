/*
 * Pairs a named tag, its type and category with one guestId and rid.
 */
package com.opentable.rallanix.lib.dto.tag

data class AutoTagDTO(
    val tagType: String,
    val categoryId: String,
    val name: String,
    val guestId: String,
    val rid: Long
)
