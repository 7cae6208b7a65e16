/*
 * Pairs a status string with the list of guest checks returned.
 */
package com.opentable.rallanix.data.model.visit_spend

data class GuestCheckResponse(
    val status: String,
    val data: List<GuestCheck>
)
