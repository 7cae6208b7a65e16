/*
 * Holds a guest profile summary for display: free-text notes, visit count, latest visit, average
 * spend, most ordered items and average review, plus a flag that marks the whole value as carrying
 * no data.
 */
package com.opentable.rallanix.data.venga

import org.threeten.bp.LocalDateTime

data class VengaViewModel(
        val notes: String?,
        val visitsLastYear: Int?,
        val recentVisit: LocalDateTime?,
        val coverSpendAvg: String,
        val mostOrderedItems: List<String>,
        val reviewAvg: String,
        val isEmpty: Boolean) {

    companion object {
        /**
         * Builds the placeholder for a guest with no profile data: nullable fields are null, text
         * fields are empty strings, the item list is empty and isEmpty is true, so callers can
         * test one flag instead of every field.
         */
        fun empty() =
                VengaViewModel(
                        notes = null,
                        visitsLastYear = null,
                        recentVisit = null,
                        coverSpendAvg = "",
                        mostOrderedItems = emptyList(),
                        reviewAvg = "",
                        isEmpty = true
                )
    }
}
