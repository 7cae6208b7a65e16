/*
 * Holds one guest search record: optional contact details, notes, phone numbers, tags, autotags
 * and aggregate data, plus the required rid, sequence_id and sharing_enabled.
 */
package com.opentable.rallanix.lib.dto.guest

import com.opentable.rallanix.lib.dto.tag.AutoTagDTO

/**
 * Only rid, sequence_id, sharing_enabled and aggregate_data have no default, so every constructor
 * call must pass them, though aggregate_data may still be null.
 */
data class GuestSearchDTO (
        val email: String? = null,
        val first_name: String? = null,
        val gpid: String? = null,
        val guest_id: String? = null,
        val last_name: String? = null,
        val notes: String? = null,
        val notes_biography: String? = null,
        val notes_food_and_drink: String? = null,
        val notes_seating: String? = null,
        val notes_special_relationship: String? = null,
        val phone_numbers: List<PhoneNumberDTO>? = null,
        val phonetic_first_name: String? = null,
        val phonetic_last_name: String? = null,
        val rid: Long,
        val sequence_id: Long,
        val sharing_enabled: Boolean,
        val tags: List<String>? = null,
        val autotags: List<AutoTagDTO>? = null,
        val aggregate_data: AggregateDataDTO?
)
