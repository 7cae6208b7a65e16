package com.opentable.rallanix.lib.dto.guest.visit_spend

/**
 * Guest spend contract.
 */
data class GuestSpendDTO(
    val checks: Int?,
    val currency: String?,
    val guestId: String,
    val rid: Long,
    val spend: Double?,
    val visits: Int?
)
