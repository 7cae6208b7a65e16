/*
 * Holds a ticket order's payment data; every field is nullable, so missing values stay null.
 */
package com.opentable.rallanix.lib.dto.reservation

data class TicketOrderDTO(
    val Currency: String?,
    val Status: String?,
    val CreditCard: CreditCardDTO?,
    val TotalPaid: Int?,
    val TicketExperience: TicketExperienceDTO?
)
