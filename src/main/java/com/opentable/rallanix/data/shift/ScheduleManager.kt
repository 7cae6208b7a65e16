/*
 * Builds a DaySchedule for one logical day by pairing that day's reservations for the current
 * restaurant with the day's shifts. Reservations are fetched again on every restaurant emission.
 * Each combined output uses the latest reservations and the latest shifts, so a new value appears
 * whenever either side changes after both have emitted once.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.Result.ERROR
import com.opentable.rallanix.data.Result.SUCCESS
import com.opentable.rallanix.data.model.DaySchedule
import com.opentable.rallanix.data.reservations.ReservationRepository
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import org.threeten.bp.LocalDate

open class ScheduleManager(
        private val shiftManager: ShiftManager,
        private val reservationRepository: ReservationRepository,
        private val restaurantManager: RestaurantManager
) {

    open fun scheduleForDay(day: LocalDate): Observable<Result<DaySchedule>> {
        val resosObservable = restaurantManager
                .currentRestaurant()
                .flatMapSingle {
                    // A restaurant error skips the reservation fetch and passes the error on as
                    // the reservation result.
                    when (it) {
                        is SUCCESS ->  {
                            val res = it.data
                            reservationRepository
                                    .fetchAllReservationsInLogicalDay(day, res)
                                    .map { reservations -> reservations to res }.wrapWithResult()
                        }
                        is ERROR -> Single.just(ERROR(it.throwable))
                    }
                }
        val shiftsObservable = shiftManager.shiftsForLogicalDay(day)

        // No schedule is emitted until both sources have produced a value.
        return Observables.combineLatest(resosObservable, shiftsObservable)
                .map {
                    val resosResult = it.first
                    val shifts = it.second
                    // A reservation error becomes an ERROR schedule, and the shifts are then
                    // dropped.
                    when (resosResult) {
                        is SUCCESS -> {
                            val pair = resosResult.data
                            val reservations = pair.first
                            val restaurant = pair.second
                            SUCCESS(DaySchedule(day, shifts, reservations, restaurant))
                        }
                        is ERROR -> ERROR<DaySchedule>(resosResult.throwable)
                    }
                }
    }
}
