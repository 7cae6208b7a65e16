/*
 * Pairs a status string with guest spend data, which may be null.
 */
package com.opentable.rallanix.data.model.visit_spend

import com.opentable.rallanix.data.model.GuestSpendData

data class GuestSpendResponse(
    val status: String,
    val data: GuestSpendData?
)
