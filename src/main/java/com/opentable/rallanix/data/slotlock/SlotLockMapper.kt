/*
 * Converts between slot lock network DTOs and app models. apply builds a SlotLock from a server
 * response, and toDTO builds the request body from a SlotLockQuery by copying fields one to one.
 */
package com.opentable.rallanix.data.slotlock

import com.opentable.rallanix.data.model.SlotLock
import com.opentable.rallanix.data.model.slot_lock.SlotLockQuery
import com.opentable.rallanix.lib.dto.reservation.BookingContextRequestDTO
import com.opentable.rallanix.lib.dto.restaurant.SlotLockDTO
import com.opentable.rallanix.lib.dto.slot_lock.SlotLockQueryDTO

class SlotLockMapper {

    /**
     * Only the id, rid, expiry and tables are read from the response.
     */
    fun apply(slotLockDto: SlotLockDTO): SlotLock {
        return SlotLock(
            slotLockId = slotLockDto.slotLockId,
            rid = slotLockDto.rid,
            expiresUTC = slotLockDto.expiresUTC,
            tables = slotLockDto.tables
        )
    }

    /**
     * Category passes through as given, and SlotLockRepositoryImpl always sets it to null.
     */
    fun toDTO(slotLockQuery: SlotLockQuery): SlotLockQueryDTO {
        return SlotLockQueryDTO(
            rid = slotLockQuery.rid,
            dateTime = slotLockQuery.dateTime,
            partySize = slotLockQuery.partySize,
            expiresUTC = slotLockQuery.expiresUTC,
            origin = slotLockQuery.origin,
            category = slotLockQuery.category,
            experienceId = slotLockQuery.experienceId,
            bookingContext = with(slotLockQuery.bookingContext) {
                BookingContextRequestDTO(
                    onlyNonReservableTablesAvailable = this?.onlyNonReservableTablesAvailable,
                    noTablesAvailable = this?.noTablesAvailable,
                    eachAvailableTableViolatesATurnControl = this?.eachAvailableTableViolatesATurnControl,
                    noTablesAvailableForExperience = this?.noTablesAvailableForExperience,
                    partySizeViolatesExperience = this?.partySizeViolatesExperience,
                    timeViolatesExperience = this?.timeViolatesExperience
                )
            }
        )
    }
}
