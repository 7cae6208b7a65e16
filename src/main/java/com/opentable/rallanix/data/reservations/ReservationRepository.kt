/*
 * Loads reservations for one logical day, keeping each day's list in an in-memory cache keyed by
 * date. Single-reservation, history, creation and card-removal calls go straight to the network
 * store. Only fetchAllReservationsInLogicalDay reads or fills the cache, and clearCache empties
 * it.
 */
package com.opentable.rallanix.data.reservations

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.reservation_stream.MakeReservationQuery
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate

open class ReservationRepository(
  private val network: ReservationsNetworkDataStore,
  private val reservationsMemoryDataStore: MemoryDataCache<LocalDate, List<Reservation>>,
  private val rxSchedulers: RxSchedulers
) {

  fun fetchAllReservationsInLogicalDay(
    logicalDay: LocalDate,
    restaurant: Restaurant
  ): Single<List<Reservation>> {
    // On a cache hit, the stored list is returned without a network call. On a miss, the network
    // list is saved under the day only when the call succeeds. The unfiltered list is what gets
    // cached.
    val networkCall = reservationsMemoryDataStore.get(logicalDay)?.let { Single.just(it) }
      ?: network.reservationsForCalendarDay(restaurant, logicalDay)
        .doOnSuccess { reservationsMemoryDataStore.save(logicalDay, it) }

    // Runs on the IO scheduler. SUCCESS keeps only the reservations scheduled from the day's
    // logical start (included) up to its logical end (excluded). ERROR rethrows its throwable, so
    // the Single fails.
    return wrapWithResult(networkCall)
      .subscribeOn(rxSchedulers.ioScheduler)
      .map {
        when (it) {
          is Result.SUCCESS -> it.data.filter { reservation ->
            DateTimeUtils.isAfterOrEqual(reservation.scheduledAt, DateTimeUtils.logicalDayStartTime(logicalDay)) &&
            reservation.scheduledAt.isBefore(DateTimeUtils.logicalDayEndTime(logicalDay))
          }
          is Result.ERROR -> throw it.throwable
        }
      }
  }

  open fun reservation(restaurant: Restaurant, reservationId: String): Observable<Reservation> {
    return network.getReservation(restaurant, reservationId).toObservable()
  }

  fun fetchReservationHistoryEvents(reservation: Reservation): Observable<Map<String, List<ReservationEvent>>> {
    // Each response is paired with its reservation and turned into a map of event lists by a fresh
    // ReservationHistoryToEventsMapper.
    return network.reservationHistory(reservation)
      .map { response ->
        ReservationHistoryToEventsMapper().apply(reservation to response)
      }
  }

  fun createReservation(
    reservationQuery: MakeReservationQuery,
    restaurant: Restaurant
  ): Single<Reservation> = network.createReservation(reservationQuery, restaurant)

  fun removeCreditCard(
    restaurantId: Long,
    reservationId: String,
    removeCreditCardBody: RemoveCreditCardBody
  ): Completable =
    network.deleteCreditCard(removeCreditCardBody, restaurantId, reservationId)

  fun clearCache() {
    reservationsMemoryDataStore.clear()
  }
}
