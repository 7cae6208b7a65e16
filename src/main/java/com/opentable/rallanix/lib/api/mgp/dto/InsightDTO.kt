/*
 * Pairs a summary text with an optional list of detail entries.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class InsightDTO(

        val summary: String? = null,

        val details: List<InsightDetailsDTO>? = null
)
