/*
 * Polls one reservation at a fixed interval and emits it only when its sequenceId differs from the
 * last one emitted.
 */
package com.opentable.rallanix.data.syncing.reservation

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.reservation.Reservation
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import io.reactivex.Observable
import org.threeten.bp.Duration
import java.util.concurrent.TimeUnit

class ReservationSyncData(private val reservationManager: ReservationManager,
                          private val pollInterval: Duration,
                          private val rxSchedulers: RxSchedulers) {
    /**
     * Shared by every subscription. Because it starts at 0, a first fetch with sequenceId 0 is
     * filtered out.
     */
    internal var currentSequenceID: Long = 0L

    fun getPeriodicReservationUpdates(reservationID: String): Observable<Reservation> {
        // The first tick comes after one pollInterval, and each fetch runs on the io scheduler.
        return Observable.interval(pollInterval.toMillis(), TimeUnit.MILLISECONDS, rxSchedulers.computationScheduler)
                .flatMap { reservationManager.getReservation(reservationID)
                        .subscribeOn(rxSchedulers.ioScheduler)
                        .filter { it.sequenceId != currentSequenceID }
                }
                .doAfterNext { currentSequenceID = it?.sequenceId ?: 0L }
    }
}
