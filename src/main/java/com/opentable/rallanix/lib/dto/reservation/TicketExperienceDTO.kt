/*
 * Identifies a ticketed experience by id and version, both nullable, plus an optional list of line
 * items.
 */
package com.opentable.rallanix.lib.dto.reservation

data class TicketExperienceDTO(
    val Id: Long?,
    val VersionId: Long?,
    val LineItems: List<LineItemDTO>?
)
