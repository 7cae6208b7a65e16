/*
 * Holds an experience's availability data, with its currency and priced ticket types, for Gson to
 * map.
 */
package com.opentable.rallanix.lib.dto.availability

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties use their own names as JSON keys, and only tickets is read from
 * ticketTypes.
 */
data class TicketExperienceForAvailabilityDTO(
    val experienceId: Long,
    val title: String,
    val description: String,
    val currency: String,
    val versionId: Long?,
    @SerializedName("ticketTypes")
    val tickets: List<TicketTypeDTO>,
) {
    data class TicketTypeDTO(
        val id: Long, val pricePerCover: Int
    )
}
