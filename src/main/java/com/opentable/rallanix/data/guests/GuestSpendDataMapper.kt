/*
 * Turns the reporting API's guest visit-spend DTO into the app's GuestVisitSpend model, made of a
 * spend summary and a list of checks. map splits the DTO into these two halves and hands each to
 * its own helper. The timeZoneId is passed through to the check mapping, where every timestamp
 * string is parsed in that zone. A null spend payload stays null, while a null check list becomes
 * an empty list.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.GuestSpendData
import com.opentable.rallanix.data.model.visit_spend.CheckTotal
import com.opentable.rallanix.data.model.visit_spend.Employee
import com.opentable.rallanix.data.model.visit_spend.GuestCheck
import com.opentable.rallanix.data.model.visit_spend.GuestCheckResponse
import com.opentable.rallanix.data.model.visit_spend.GuestSpendResponse
import com.opentable.rallanix.data.model.visit_spend.GuestVisitSpend
import com.opentable.rallanix.data.model.visit_spend.OrderItem
import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestCheckResponseDTO
import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestSpendDTO
import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestSpendResponseDTO
import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestVisitSpendDTO
import com.opentable.rallanix.utils.DateTimeUtils

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class GuestSpendDataMapper {

    fun map(dto: GuestVisitSpendDTO, timeZoneId: String?): GuestVisitSpend {
        return GuestVisitSpend(
                guestSpend = mapGuestSpend(dto.guestSpend),
                guestCheck = mapGuestCheck(dto.guestCheck, timeZoneId)
        )
    }

    private fun mapGuestSpend(dto: GuestSpendResponseDTO): GuestSpendResponse {
        return GuestSpendResponse(
                status = dto.status,
                data = mapGuestSpendData(dto.data)
        )
    }

    /**
     * Copies the summary totals one to one; a missing data block yields null data, while the
     * response keeps its status either way.
     */
    private fun mapGuestSpendData(dto: GuestSpendDTO?): GuestSpendData? {
        return dto?.let { GuestSpendData(
                rid = it.rid,
                guestId = it.guestId,
                currency = it.currency,
                visits = it.visits,
                checks = it.checks,
                spend = it.spend
        )}
    }

    /**
     * Each check's three timestamps go through parseNullableDate, and order items and the check
     * total are copied field by field. A missing employee or a missing name part becomes an empty
     * string, so Employee always gets non-null names.
     */
    private fun mapGuestCheck(dto: GuestCheckResponseDTO, timeZoneId: String?): GuestCheckResponse {
        val status = dto.status
        val data = dto.data?.map {
            GuestCheck(
                    ticketId = it.ticketId ,
                    reservationId = it.reservationId,
                    ticketNumber = it.ticketNumber,
                    openedAt = parseNullableDate(it.openedAt, timeZoneId),
                    updatedAt = parseNullableDate(it.updatedAt, timeZoneId),
                    closedAt = parseNullableDate(it.closedAt, timeZoneId),
                    partySize = it.partySize,
                    orderType = it.orderType,
                    isOpen =  it.isOpen,
                    void = it.void,
                    currency = it.currency,
                    orderItems = it.orderItems.map {
                        OrderItem(
                                name = it.name,
                                price = it.price,
                                quantity = it.quantity,
                                pricePerUnit = it.pricePerUnit
                        )
                    },
                    checkTotal = CheckTotal(
                            itemsTotal = it.checkTotal.itemsTotal,
                            tax = it.checkTotal.tax,
                            tip = it.checkTotal.tip,
                            serviceCharges = it.checkTotal.serviceCharges,
                            subTotal = it.checkTotal.subTotal
                    ),
                    employee = Employee( firstName = it.employee?.firstName ?: "",
                            lastName = it.employee?.lastName ?: "")
            )
        } ?: emptyList()
        return GuestCheckResponse(status, data)
    }

    /**
     * Null or empty strings give null without touching the zone. Any other string is parsed by
     * DateTimeUtils.parseFromGmtString with ZoneId.of(timeZoneId), which throws if the id is not a
     * valid zone.
     */
    private fun parseNullableDate(dateTime: String?, timeZoneId: String?): LocalDateTime? {
        return dateTime?.let { if (it.isNotEmpty()) DateTimeUtils.parseFromGmtString(it, ZoneId.of(timeZoneId)) else null }
    }
}
