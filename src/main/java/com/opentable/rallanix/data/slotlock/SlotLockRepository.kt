/*
 * Contract for holding a table slot for a booking: fetchSlotLock asks for a lock at a time and
 * party size, and deleteSlotLock releases one.
 */
package com.opentable.rallanix.data.slotlock

import com.opentable.rallanix.data.model.BookingContext
import com.opentable.rallanix.data.model.SlotLock

import io.reactivex.Completable
import io.reactivex.Single

import org.threeten.bp.LocalDateTime

interface SlotLockRepository {
    fun fetchSlotLock(dateTime: LocalDateTime, partySize: Int, rid: Long, experienceId: Long, bookingContext: BookingContext?): Single<SlotLock>
    fun deleteSlotLock(slotLock: SlotLock): Completable
}
