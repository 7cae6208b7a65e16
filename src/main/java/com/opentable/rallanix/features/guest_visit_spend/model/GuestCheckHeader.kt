/*
 * Display strings for the header row that opens each check in the list.
 */
package com.opentable.rallanix.features.guest_visit_spend.model

data class GuestCheckHeader(
    val checkDate: String,
    val checkTime: String,
    val ticketNumber: String,
    val restaurantName: String,
    val employ: String
)
