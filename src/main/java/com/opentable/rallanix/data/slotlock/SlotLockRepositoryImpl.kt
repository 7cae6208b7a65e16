/*
 * Requests and releases slot locks through SlotLockApi. fetchSlotLock builds a query with
 * createSlotLockQuery, converts it to a DTO, sends it, and maps the response back to a SlotLock.
 * deleteSlotLock sends only the lock's rid and id.
 */
package com.opentable.rallanix.data.slotlock

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.SlotLock
import com.opentable.rallanix.data.model.slot_lock.SlotLockQuery
import com.opentable.rallanix.helpers.DateTimeHelper
import com.opentable.rallanix.lib.api.SlotLockApi
import com.opentable.rallanix.utils.DateTimeUtils

import io.reactivex.Completable
import io.reactivex.Single

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class SlotLockRepositoryImpl(
    private val slotLockApi: SlotLockApi,
    private val slotLockMapper: SlotLockMapper,
    private val dateTimeHelper: DateTimeHelper
) : SlotLockRepository {
    override fun fetchSlotLock(dateTime: LocalDateTime, partySize: Int, rid: Long, experienceId: Long, bookingContext: BookingContext?): Single<SlotLock> {
        val slotLockQuery = createSlotLockQuery(dateTime, partySize, rid, experienceId, bookingContext)
        return slotLockApi.createSlotLock(rid, slotLockMapper.toDTO(slotLockQuery)).map { slotLockMapper.apply(it) }
    }

    override fun deleteSlotLock(slotLock: SlotLock): Completable {
        return slotLockApi.deleteSlotLock(slotLock.rid, slotLock.slotLockId)
    }

    /**
     * Expiry is five minutes after now, with nanoseconds dropped, so a local time of 18:00:30.7
     * becomes 18:05:30 before it is converted to a UTC string in zoneId.
     */
    fun getExpiresUTC(zoneId: ZoneId): String {
        val expiresUtcDateTime = dateTimeHelper.getLocalDateTimeNow()
            .withNano(0)
            .plusMinutes(5)
        return DateTimeUtils.toUtcString(expiresUtcDateTime, zoneId)
    }

    fun createSlotLockQuery(dateTime: LocalDateTime, partySize: Int, rid: Long, experienceId: Long, bookingContext: BookingContext?): SlotLockQuery {
        // Both the booking time and the expiry are read as times in the device's default zone when
        // they are converted to UTC.
        val zoneId = ZoneId.systemDefault()

        val dateTimeStr = DateTimeUtils.toUtcString(dateTime, zoneId)
        val expiresUTCStr = getExpiresUTC(zoneId)
        // Origin is fixed and category is left null for every query built here.
        val origin = "INHOUSE"

        return SlotLockQuery(
            rid = rid,
            dateTime = dateTimeStr,
            partySize = partySize,
            expiresUTC = expiresUTCStr,
            origin = origin,
            category = null,
            experienceId = experienceId,
            bookingContext = bookingContext
        )
    }
}
