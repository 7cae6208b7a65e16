/*
 * Holds a guest's notes, visit counts, average spend, favourite items and review average; every
 * field may be null.
 */
package com.opentable.rallanix.lib.dto.restaurant

data class VengaNotesDTO(val notes: List<String>?, val past12mos_visits: Int?, val recent_visit: String?, val cover_spend_avg: VengaNotesCoverSpendDTO?, val most_ordered_items: List<String>?, val review_avg: String?) {
}
