/*
 * Loads deposit payment details for each distinct reservation and publishes them paired with that
 * reservation. Each reservation starts a deposit load followed by a details load. switchMap drops
 * the work for an older reservation as soon as a newer one arrives. Failures become empty
 * Optionals that the filter removes, so this stream sets depositState only with a present deposit.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import base.BaseViewModel
import base.RxSchedulers
import depositpayment.DepositPaymentUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.sentry.k1_2
import java.util.Optional
import reservations.ReservationManager
import state.MutableState

class DepositPaymentViewModel(
    reservationManager: ReservationManager,
    private val paymentTracker: k1_2,
    depositPaymentUseCase: DepositPaymentUseCase,
    rxSchedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * The first value holds the deposit details, and the second holds the reservation they were
     * loaded for.
     */
    val depositState = MutableState<Pair<Optional<*>, *>>()

    private fun buildDepositState(
        reservationManager: ReservationManager,
        depositPaymentUseCase: DepositPaymentUseCase,
        rxSchedulers: RxSchedulers
    ) {
        // For example, if reservation A's load fails, it emits Optional.empty, which the filter
        // drops, so depositState keeps the pair from the previous reservation.
        compositeDisposable.add(
            reservationManager.reservationObservable.distinctUntilChanged()
                .switchMap { reservation ->
                    depositPaymentUseCase.loadDeposit(reservation)
                        .flatMap { depositPaymentUseCase.loadDepositDetails(it) }
                        // an empty deposit is emitted when loading fails
                        .onErrorResumeNext(Observable.just(Optional.empty()))
                        .map { Pair(it, reservation) }
                }
                .filter { (deposit, _) -> deposit.isPresent }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onNext = {
                        depositState.setValue(it)
                    }, onError = {
                    }
                )
        )
    }

    init {
        buildDepositState(reservationManager, depositPaymentUseCase, rxSchedulers)
    }
}
