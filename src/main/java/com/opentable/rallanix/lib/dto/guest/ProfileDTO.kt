/*
 * Guest profile notes split by topic, plus an associated restaurant and tags; every field is
 * nullable.
 */
package com.opentable.rallanix.lib.dto.guest

data class ProfileDTO(
        val restaurant: SharedGuestRestaurantDTO?,
        val notes: String?,
        val notes_special_relationship: String?,
        val notes_food_and_drink: String?,
        val notes_seating: String?,
        val tags: List<SharedTagDTO>?
)
