/*
 * Loads reservation data from the network APIs and turns the returned DTOs into Reservation models
 * through the mapper. Day lists and single reservations follow one of two paths, chosen by the
 * auto-tags experiment flag. With the flag on, auto tags for the guests involved are fetched and
 * passed to the mapper with each reservation. A single reservation that lacks an embedded guest
 * has it fetched from the guest data store first. Calendar-day loads keep state in two fields, so
 * repeated calls for the same restaurant and day reuse one cached Single until it finishes.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.data.guests.GuestsNetworkDataStore
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.features.tags.model.AutoTagRepository
import com.opentable.rallanix.lib.api.MakeReservationApi
import com.opentable.rallanix.lib.api.ReservationsApi
import com.opentable.rallanix.lib.reservation_stream.MakeReservationQuery
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import timber.log.Timber

class ReservationsNetworkDataStore(
    private val experimentConfig: ExperimentConfig,
    private val reservationsApi: ReservationsApi,
    private val makeReservationApi: MakeReservationApi,
    internal val reservationMapper: ReservationMapper,
    private val guestDataStore: GuestsNetworkDataStore,
    private val autoTagRepository: AutoTagRepository
) {
    /**
     * The key of the Single held in sharedCalendarDayObservable. It is null before the first call
     * and again once that Single succeeds or fails, which forces the next call to build a new
     * request.
     */
    private var lastRestaurantAndDay: Pair<Restaurant, LocalDate>? = null
    /**
     * Only read after reservationsForCalendarDay has assigned it. The first call always assigns
     * it, because lastRestaurantAndDay starts as null.
     */
    private lateinit var sharedCalendarDayObservable: Single<List<Reservation>>

    // Shares one cached request per restaurant and day while it is still in flight
    fun reservationsForCalendarDay(restaurant: Restaurant, day: LocalDate): Single<List<Reservation>> {
        // A differing restaurant or day replaces the shared Single, even while the old one is
        // still in flight. Callers already subscribed keep their own chain.
        if (Pair(restaurant, day) != lastRestaurantAndDay) {
            // cache() runs the request once and replays its result to every subscriber. The reset
            // hooks sit after cache(), so they fire for each subscriber when the result arrives.
            sharedCalendarDayObservable = generateCalendarDayObservable(restaurant, day)
                .cache()
                .doAfterSuccess { lastRestaurantAndDay = null }
                .doOnError { lastRestaurantAndDay = null }
            lastRestaurantAndDay = Pair(restaurant, day)
        }
        return sharedCalendarDayObservable
    }

    private fun generateCalendarDayObservable(
        restaurant: Restaurant,
        day: LocalDate
    ): Single<List<Reservation>> {
        // Both branches request the same business-day list. Only the flagged branch adds the
        // auto-tag lookup.
        return if (experimentConfig.isExperimentEnabled(ExperimentNames.AUTO_TAGS_FEATURE)) {
            reservationsApi.forBusinessDay(restaurant.rid, day.toString(), true)
                .flatMap { reservations ->
                    if (reservations.isEmpty()) {
                        // An empty day skips the auto-tag call and yields an empty tag list.
                        Single.just(reservations to emptyList())
                    } else {
                        // The nested guest's id is preferred over the top-level GuestId.
                        // Reservations with neither are left out, and duplicates are kept: guests
                        // A, B, A give [A, B, A].
                        val guestIds = reservations.mapNotNull {
                            it.Guest?.GuestId ?: it.GuestId
                        }
                        autoTagRepository.getAutoTags(restaurant, guestIds)
                            .map { autoTags ->
                                reservations to autoTags
                            }
                    }
                }
                .map { (reservations, autoTags) ->
                    if (reservations.isEmpty()) {
                        emptyList()
                    } else {
                        // Each reservation receives only the tags whose guestId equals its own
                        // resolved guest id, so a guest's tags are shared by all of that guest's
                        // reservations that day.
                        reservations.map { reservation ->
                            reservationMapper.apply(
                                restaurant,
                                reservation,
                                autoTags.filter { (reservation.Guest?.GuestId ?: reservation.GuestId) == it.guestId }
                            )
                        }
                    }
                }
        } else {
            reservationsApi.forBusinessDay(restaurant.rid, day.toString(), true)
                .map { reservations ->
                    reservations.map { reservation ->
                        reservationMapper.apply(restaurant, reservation)
                    }
                }
        }
    }

    fun reservationHistory(reservation: Reservation): Observable<List<ReservationHistory>> {
        return reservationsApi.getReservationHistory(reservation.restaurant.rid, reservation.id)
            .map { dtos ->
                dtos.mapNotNull {
                    // A history entry that throws while mapping is logged and dropped, so five
                    // DTOs with one bad entry give four items rather than failing the stream.
                    try {
                        ReservationHistoryMapper(reservation, reservationMapper).apply(it)
                    } catch (e: Throwable) {
                        Timber.e(
                            e,
                            "Error parsing ReservationHistory for rid ${reservation.restaurant.rid} id ${reservation.id}"
                        )
                        null
                    }
                }
            }
    }

    fun getReservation(restaurant: Restaurant, reservationId: String): Single<Reservation> {
        return if (experimentConfig.isExperimentEnabled(ExperimentNames.AUTO_TAGS_FEATURE)) {
            reservationsApi.getReservationById(restaurant.rid, reservationId)
                .doOnError { Timber.e(it) }
                .flatMap { resoDTO ->
                    val guestId = resoDTO.GuestId
                    // The guest is fetched only when the DTO has no embedded Guest but does carry
                    // a GuestId. The copy then fills in Guest.
                    if (resoDTO.Guest == null && guestId != null) {
                        guestDataStore.getGuestDto(restaurant, guestId).map {
                            resoDTO.copy(Guest = it)
                        }
                    } else {
                        Single.just(resoDTO)
                    }
                }
                .flatMap { reservation ->
                    val guestId = reservation.Guest?.GuestId ?: reservation.GuestId
                    if (guestId != null) {
                        autoTagRepository.getAutoTags(restaurant, listOf(guestId))
                            .map { autoTags ->
                                reservation to autoTags
                            }
                    } else {
                        // With no guest id, the mapper receives an empty tag list.
                        Single.just(reservation to emptyList())
                    }
                }
                .map { (reservation, autoTags) ->
                    reservationMapper.apply(restaurant, reservation, autoTags)
                }
        } else {
            // Same fetch and guest fill-in as the flagged path, minus the auto-tag lookup.
            reservationsApi.getReservationById(restaurant.rid, reservationId)
                .doOnError { Timber.e(it) }
                .flatMap { resoDTO ->
                    val guestId = resoDTO.GuestId
                    if (resoDTO.Guest == null && guestId != null) {
                        guestDataStore.getGuestDto(restaurant, guestId).map {
                            resoDTO.copy(Guest = it)
                        }
                    } else {
                        Single.just(resoDTO)
                    }
                }
                .map { reservationMapper.apply(restaurant, it) }
        }
    }

    /**
     * The query is converted to a request DTO, and the created reservation returned by the API is
     * mapped against the given restaurant.
     */
    fun createReservation(reservationQuery: MakeReservationQuery, restaurant: Restaurant): Single<Reservation> {
        return makeReservationApi.makeReservation(
            restaurant.rid,
            reservationMapper.toMakeReservationRequestDTO(reservationQuery)
        ).map { reservationMapper.apply(restaurant, it) }
    }

    /**
     * Only completion or error is reported. No reservation is returned or mapped.
     */
    fun deleteCreditCard(removeCreditCardBody: RemoveCreditCardBody, restaurantId: Long, reservationId: String): Completable {
        return reservationsApi.deleteCreditCard(
            restaurantId,
            reservationId,
            reservationMapper.toRemoveCreditCardRequestDTO(removeCreditCardBody)
        )
    }
}
