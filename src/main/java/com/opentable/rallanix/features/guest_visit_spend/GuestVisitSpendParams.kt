/*
 * Launch arguments read from the activity intent and passed into the Dagger component.
 */
package com.opentable.rallanix.features.guest_visit_spend

data class GuestVisitSpendParams(
    val rid: Long,
    val guestId: String,
    val reservationId: String,
    val restaurantName: String,
    val timezoneId: String?
)
