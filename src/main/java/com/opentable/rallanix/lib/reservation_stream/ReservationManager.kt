/*
 * Declares reservation operations as RxJava streams: a selected reservation that callers set,
 * clear and observe, plus fetching by id, creating from a MakeReservationQuery, and removing a
 * card.
 */
package com.opentable.rallanix.lib.reservation_stream

import com.opentable.rallanix.data.model.reservation.RemoveCreditCardBody
import com.opentable.rallanix.data.model.reservation.Reservation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

interface ReservationManager {
    
    /**
     * No selection is signalled by an empty Optional, since RxJava 2 streams cannot emit null.
     */
    fun getSelectedReservation(): Observable<Optional<Reservation>>
    
    fun clearSelectedReservation()

    fun clearCache()

    fun setSelectedReservation(reservation: Reservation)

    fun getReservation(reservationId: String): Observable<Reservation>
    
    fun createReservation(reservationQuery: MakeReservationQuery): Single<Reservation>
    
    fun removeCreditCard(reservationId: String, removeCreditCardBody: RemoveCreditCardBody): Completable
}
