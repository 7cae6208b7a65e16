/*
 * Implements ReservationManager by resolving the current restaurant from RestaurantManager and
 * handing each operation to ReservationRepository. getReservation and createReservation first wait
 * for the first successful restaurant result and then call the repository. removeCreditCard
 * instead reads the current minimal restaurant directly at call time. A BehaviorRelay holds the
 * selected reservation as an Optional, so every subscriber at once gets the latest selection, or
 * empty.
 */
package com.opentable.rallanix.data.reservations

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.reservation_stream.MakeReservationQuery
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

internal class ReservationManagerImpl(
  private val reservationRepository: ReservationRepository,
  private val restaurantManager: RestaurantManager
) :
  ReservationManager {

  /**
   * Starts empty so that a new subscriber to getSelectedReservation always gets a value right
   * away. Clearing the selection pushes empty again rather than ending the stream.
   */
  private val selectedReservationStream: BehaviorRelay<Optional<Reservation>> =
    BehaviorRelay.createDefault(Optional.empty())

  override fun getReservation(reservationId: String): Observable<Reservation> {
    fun currentRestaurantObservable(): Single<Restaurant> {
      // Skips every result that is not SUCCESS and takes the first success. If the stream
      // completes before any success arrives, firstOrError turns that into an error on the
      // returned Single.
      return restaurantManager.currentRestaurant()
        .filter { it is Result.SUCCESS }
        .map { (it as Result.SUCCESS).data }
        .firstOrError()
    }
    return currentRestaurantObservable().flatMapObservable {
      reservationRepository.reservation(it, reservationId)
    }
  }

  override fun createReservation(reservationQuery: MakeReservationQuery): Single<Reservation> {
    fun currentRestaurantObservable(): Single<Restaurant> {
      return restaurantManager.currentRestaurant()
        .filter { it is Result.SUCCESS }
        .map { (it as Result.SUCCESS).data }
        .firstOrError()
    }
    return currentRestaurantObservable().flatMap {
      reservationRepository.createReservation(reservationQuery, it)
    }
  }

  override fun removeCreditCard(
    reservationId: String,
    removeCreditCardBody: RemoveCreditCardBody
  ): Completable {
    // The !! throws at once, before any Completable is built, when there is no current minimal
    // restaurant. The error then reaches the caller directly rather than through the Completable.
    val currentRestaurant = restaurantManager.getCurrentMinimalRestaurant()

    return reservationRepository.removeCreditCard(
      currentRestaurant!!.rid,
      reservationId,
      removeCreditCardBody
    )
  }

  override fun clearCache() {
    reservationRepository.clearCache()
  }

  override fun setSelectedReservation(reservation: Reservation) {
    selectedReservationStream.accept(Optional.of(reservation))
  }

  override fun clearSelectedReservation() {
    selectedReservationStream.accept(Optional.empty())
  }

  /**
   * hide() exposes only the read side, so callers cannot push values into the relay.
   */
  override fun getSelectedReservation(): Observable<Optional<Reservation>> =
    selectedReservationStream.hide()
}
