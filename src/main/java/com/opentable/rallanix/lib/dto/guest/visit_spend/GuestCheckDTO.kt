/*
 * Describes one guest check, with its order items, check totals and optional employee.
 */
package com.opentable.rallanix.lib.dto.guest.visit_spend

/**
 * Timestamps stay raw strings; open, void, currency, order type and employee may each be null.
 */
data class GuestCheckDTO(
    val ticketId: String,
    val reservationId: String,
    val ticketNumber: String,
    val openedAt: String?,
    val updatedAt: String?,
    val closedAt: String?,
    val partySize: Int,
    val orderType: String?,
    val isOpen: Boolean?,
    val void: Boolean?,
    val currency: String?,
    val orderItems: List<OrderItemDTO>,
    val checkTotal: CheckTotalDTO,
    val employee: EmployeeDTO?
)
