/*
 * Wraps a status string together with a nullable list of guest checks.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

data class GuestCheckResponseDTO(
    val status: String,
    val data: List<GuestCheckDTO>?
)
