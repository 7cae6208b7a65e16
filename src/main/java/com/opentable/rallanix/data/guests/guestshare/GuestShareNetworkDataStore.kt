/*
 * Turns guests into rid and guest_id maps and sends them to the API in one matching call,
 * returning its string result.
 */
package com.opentable.rallanix.data.guests.guestshare

import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.lib.api.GuestShareApi
import io.reactivex.Single

class GuestShareNetworkDataStore(
    private val guestShareApi: GuestShareApi
) {
    fun matchGuests(guests: List<Guest>): Single<String> =
        guestShareApi.matchGuests(
            guests
                .mapNotNull { guest ->
                    guest.rid?.let { rid ->
                        guest.id?.let { id ->
                            mapOf("rid" to rid, "guest_id" to id)
                        }
                    }
                }
        )
}
