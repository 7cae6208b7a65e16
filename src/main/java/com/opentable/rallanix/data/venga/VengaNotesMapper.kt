/*
 * Converts a Venga notes DTO into a VengaViewModel: note lines are joined, the recent visit is
 * parsed and average cover spend is formatted. Missing or unparsable fields become null or empty
 * strings, and the result is always marked non-empty.
 */
package com.opentable.rallanix.data.venga

import com.opentable.rallanix.lib.dto.restaurant.VengaNotesDTO
import com.opentable.rallanix.utils.CurrencyUtils
import org.threeten.bp.LocalDateTime

private const val PREFIX = "---"
private const val NEW_LINE = "\n"

class VengaNotesMapper(private val currencyUtils: CurrencyUtils) {

    fun from(vengaNotesDto: VengaNotesDTO) = VengaViewModel(
            notes = buildNotes(vengaNotesDto),
            visitsLastYear = vengaNotesDto.past12mos_visits,
            recentVisit = getRecentVisit(vengaNotesDto),
            coverSpendAvg = coverSpendAvg(vengaNotesDto, currencyUtils),
            mostOrderedItems = vengaNotesDto.most_ordered_items?.filter { it.isNotBlank() } ?: emptyList(),
            reviewAvg = vengaNotesDto.review_avg ?: "",
            isEmpty = false)

    /**
     * Example: lines "a", " ", "---x---" give "a\n\n---x---"; blank lines are dropped, and null or
     * all-blank input returns null.
     */
    private fun buildNotes(vengaNotesDto: VengaNotesDTO): String? {
        val notes = StringBuilder()

        vengaNotesDto.notes?.forEach { line ->
            if (line.isNotBlank()) {
                notes.addEmptyLineIfNotEmptyBuilder()

                // Lines wrapped in "---" get an extra blank line before them
                if (line.startsWith(PREFIX) && line.endsWith(PREFIX)) {
                    notes.addEmptyLineIfNotEmptyBuilder()
                }

                notes.append(line)
            }
        }

        return if (notes.isNotEmpty()) notes.toString() else null
    }

    /**
     * Adds a newline only after existing text, so the first kept line, even a "---" one, gets no
     * leading newline.
     */
    private fun StringBuilder.addEmptyLineIfNotEmptyBuilder() {
        if (this.isNotEmpty()) this.append(NEW_LINE)
    }

    private fun getRecentVisit(vengaNotesDto: VengaNotesDTO): LocalDateTime? {
        return try {
            // Any exception from parsing yields null instead of failing the whole mapping.
            LocalDateTime.parse(vengaNotesDto.recent_visit)
        } catch  (e: Exception) {
            null
        }
    }

    private fun coverSpendAvg(vengaNotesDto: VengaNotesDTO, currencyUtils: CurrencyUtils): String {
        vengaNotesDto.cover_spend_avg?.run {
            // amount is multiplied by 100 before formatting, e.g. 12 becomes 1200; a null format
            // result or missing cover_spend_avg gives an empty string.
            return currencyUtils.formatPrice(currency, amount * 100) ?: ""
        } ?: return ""
    }
}
