/*
 * Holds an offered flag, true by default, and party size ranges whose maximum may be null.
 */
package com.opentable.rallanix.data.model.restaurant.availability

data class AlaCarteExperience(
    val isOffered: Boolean = true,
    val partySizeRanges: List<PartySizeRange> = emptyList()
) {
    data class PartySizeRange(
        val minPartySize: Int,
        val maxPartySize: Int? = null
    )
}
