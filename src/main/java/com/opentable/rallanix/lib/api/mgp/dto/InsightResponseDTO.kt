/*
 * Holds a set of nullable insight entries, some single and some lists, plus success, error code
 * and error description fields that default to null when not passed.
 */
package com.opentable.rallanix.lib.api.mgp.dto

data class InsightResponseDTO(
        val upcomingVisits: InsightDTO?,
        val reviews: InsightDTO?,
        val orders: InsightDTO?,
        val property: InsightDTO?,
        val averageSpend: InsightDTO?,
        val pastVisits: InsightDTO?,
        val loyalty: List<InsightDTO>?,
        val mostOrderedItems: InsightDTO?,
        val foodAndDrink: List<InsightDTO>?,
        val visitsSummary: InsightDTO?,
        val groupVisitsSummary: InsightDTO?,
        val partners: List<InsightDTO>?,
        val success: Boolean? = null,
        val errorCode: Int? = null,
        val errorDescription: String? = null
)
