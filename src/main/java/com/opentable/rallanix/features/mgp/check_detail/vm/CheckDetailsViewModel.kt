/*
 * Loads the active check into result for each reservation that comes from currentMgpReservation,
 * as long as the session is dining now or the reservation is active. Errors go to handleError.
 */
package com.opentable.rallanix.features.mgp.check_detail.vm

import base.BaseViewModel
import base.RxSchedulers
import checks.CheckDetailsRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import m2.N_2
import reservation.ReservationManager
import session.DiningSession

class CheckDetailsViewModel(
    private val rxSchedulers: RxSchedulers,
    private val repository: CheckDetailsRepository,
    reservationManager: ReservationManager,
    private val session: DiningSession,
) : BaseViewModel() {
    private val mutableResult = N_2<Any>()
    val result: N_2<Any> = mutableResult

    init {
        android.support.v4.media.session.a_2.z(reservationManager.currentMgpReservation.J())
            .filter { this.session.isDiningNow == true || it.isActive() }
            .flatMapSingle { this.repository.getActiveCheckDetail() }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(onError = ::handleError, onComplete = {}) {
                mutableResult.k(it)
            }
            .addTo(compositeDisposable)
    }
}
