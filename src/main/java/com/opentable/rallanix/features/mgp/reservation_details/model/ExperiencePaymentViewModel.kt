/*
 * Tracks the experience payment state of the current reservation. Empty reservations are skipped,
 * and each present one starts an experience lookup. A newer reservation cancels any unfinished
 * lookup, so only the latest result reaches paymentState on the main scheduler.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import base.BaseViewModel
import base.RxSchedulers
import experiments.ExperimentConfig
import io.reactivex.rxkotlin.subscribeBy
import reservations.ReservationManager
import state.MutableState
import usecases.ExperienceUseCase

class ExperiencePaymentViewModel(
    private val experienceUseCase: ExperienceUseCase,
    private val experimentConfig: ExperimentConfig,
    reservationManager: ReservationManager,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    val paymentState = MutableState<ExperiencePaymentState?>()

    private fun buildPaymentState(reservationManager: ReservationManager) {
        // onErrorComplete turns a failed lookup into no value. One failure therefore does not end
        // the reservation stream, and later reservations still update the state.
        compositeDisposable.add(
            reservationManager.reservationObservable.distinctUntilChanged()
                .filter { it.isPresent }
                .switchMapMaybe { experienceUseCase.determineExperienceState(it.get()).toMaybe().onErrorComplete() }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onNext = {
                        paymentState.setValue(it)
                    },
                    onError = {
                    }
                )
        )
    }

    init {
        buildPaymentState(reservationManager)
    }

}
