/*
 * Describes one invoice line: its display amount, its breakdown entries, a style string, a title
 * and an optional subtitle.
 */
package com.opentable.rallanix.lib.dto.experiences

data class LineItemDTO(
    val amount: String,
    val breakdown: List<BreakdownDTO>,
    val style: String,
    val title: String,
    val subtitle: String?
)
