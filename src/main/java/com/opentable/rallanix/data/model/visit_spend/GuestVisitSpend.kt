/*
 * Holds one guest spend response together with one guest check response.
 */
package com.opentable.rallanix.data.model.visit_spend

data class GuestVisitSpend (
    val guestSpend: GuestSpendResponse,
    val guestCheck: GuestCheckResponse
)
