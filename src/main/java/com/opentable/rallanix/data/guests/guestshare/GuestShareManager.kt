/*
 * Forwards a guest list to the repository and returns its single string result unchanged.
 */
package com.opentable.rallanix.data.guests.guestshare

import com.opentable.rallanix.data.model.reservation.Guest
import io.reactivex.Single

class GuestShareManager(
    private val guestShareRepository: GuestShareRepository
) {

    fun matchGuests(guests: List<Guest>): Single<String> = guestShareRepository.matchGuests(guests)
}
