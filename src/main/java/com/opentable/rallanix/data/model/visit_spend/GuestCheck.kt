/*
 * Describes one guest check for a reservation. Timestamps, open and void flags, order type,
 * currency and employee may be null, while order items and check totals are always present.
 */
package com.opentable.rallanix.data.model.visit_spend

import org.threeten.bp.LocalDateTime

data class GuestCheck(
    val ticketId: String,
    val reservationId: String,
    val ticketNumber: String,
    val openedAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
    val closedAt: LocalDateTime?,
    val partySize: Int,
    val orderType: String?,
    val isOpen: Boolean?,
    val void: Boolean?,
    val currency: String?,
    val orderItems: List<OrderItem>,
    val checkTotal: CheckTotal,
    val employee: Employee?
)
