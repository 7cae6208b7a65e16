/*
 * Carries guest search hits with a total count; omitted fields default to 0 and null.
 */
package com.opentable.rallanix.lib.dto.guest

data class GuestSearchResultDTO(
        val total_items: Int? = 0,
        val results: List<GuestSearchDTO>? = null
)
