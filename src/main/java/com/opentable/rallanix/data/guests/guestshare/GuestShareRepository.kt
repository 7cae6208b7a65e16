/*
 * Passes the guest list straight to the network data store, adding nothing of its own.
 */
package com.opentable.rallanix.data.guests.guestshare

import com.opentable.rallanix.data.model.reservation.Guest
import io.reactivex.Single

class GuestShareRepository(
    private val guestShareNetworkDataStore: GuestShareNetworkDataStore
) {

    fun matchGuests(guests: List<Guest>): Single<String> {
        return guestShareNetworkDataStore.matchGuests(guests)
    }

}
