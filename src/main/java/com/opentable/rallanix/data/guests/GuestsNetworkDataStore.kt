/*
 * Reads, creates and updates guests over network APIs, converting between Guest models and
 * GuestDTO objects with ReservationMapper, keyed by the restaurant's rid. Raw DTO reads use
 * GuestsApi, while getGuestById goes through GuestGatewayApi and then fetches that guest's auto
 * tags, making two requests one after the other.
 */
package com.opentable.rallanix.data.guests

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.Guest
import com.opentable.rallanix.data.reservations.ReservationMapper
import com.opentable.rallanix.features.tags.model.AutoTagRepository
import com.opentable.rallanix.lib.api.GuestGatewayApi
import com.opentable.rallanix.lib.api.GuestsApi
import com.opentable.rallanix.lib.dto.reservation.GuestDTO
import io.reactivex.Single

class GuestsNetworkDataStore(
    private val guestsApi: GuestsApi,
    private val reservationMapper: ReservationMapper,
    private val guestGatewayApi: GuestGatewayApi,
    private val autoTagRepository: AutoTagRepository
) {

    fun getGuestDto(restaurant: Restaurant, guestId: String): Single<GuestDTO> =
        guestsApi.getGuest(restaurant.rid, guestId)

    fun updateGuest(restaurant: Restaurant, guest: Guest): Single<Guest> {
        // An update needs an existing id; without one no request is made and the Single fails with
        // IllegalArgumentException.
        return if (guest.id != null) {
            val guestDto = reservationMapper.guestDto(guest, restaurant.rid)
            guestsApi.updateGuest(restaurant.rid, guest.id, guestDto).map {
                reservationMapper.guest(it, restaurant)
            }
        } else {
            Single.error(IllegalArgumentException("Invalid guest argument. Missing ID."))
        }
    }

    fun createGuest(restaurant: Restaurant, guest: Guest): Single<Guest> {
        return guestsApi.createGuest(
            restaurant.rid,
            reservationMapper.guestDto(guest, restaurant.rid)
        ).map { reservationMapper.guest(it, restaurant) }
    }

    fun getGuestById(restaurant: Restaurant, guestId: String): Single<Guest> =
        guestGatewayApi.getGuestById(restaurant.rid, guestId)
            .flatMap {
                // Tags are requested only after the guest arrives, and the pair carries both into
                // the final mapping; an error in either call fails the whole Single.
                autoTagRepository.getAutoTags(restaurant, listOf(guestId))
                    .map { tags -> Pair(it, tags) }
            }
            .map { reservationMapper.guest(it.first, restaurant, it.second) }
}
