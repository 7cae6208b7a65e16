/*
 * Loads a reservation and performs check-in through Rx chains. Resulting states go to the shared
 * reservation states stream, and loading flags go to the check-in state holder. Each chain does
 * its work on the io scheduler and delivers to subscribers on the main scheduler. Each chain is
 * added to compositeDisposable so it is disposed with the view model. Any failure, or a null
 * reservation id, ends in handleError, which raises one generic error event.
 */
package com.opentable.rallanix.features.reservation_check_in

import usecases.ReservationChangesUseCase

import navigation.Navigator
import navigation.CheckInStateHolder

import streams.ReservationStatesStream

import messages.ErrorMessage

import events.ErrorEvent

import com.opentable.rallanix.R

import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

import m2.N_2

import reservations.ReservationManager
import requests.CheckInRequest
import core.RxSchedulers
import core.BaseViewModel

class ReservationCheckInViewModel @Inject constructor(
    private val rxSchedulers: RxSchedulers,
    private val reservationManager: ReservationManager,
    private val reservationRepository: Navigator,
    private val reservationChangesUseCase: ReservationChangesUseCase,
    private val reservationStatesStream: ReservationStatesStream,
    private val checkInStateHolder: CheckInStateHolder,
) : BaseViewModel() {

    val errorEvent = N_2<ErrorEvent>()

    fun loadReservation(reservationId: String?) {
        if (reservationId != null) {
            compositeDisposable.add(
                reservationManager.getReservation(reservationId)
                    .subscribeOn(rxSchedulers.io)
                    .doOnSubscribe {
                        // Loading turns on as soon as the chain is subscribed, before the request
                        // runs.
                        checkInStateHolder.setLoading(true)
                    }
                    .doOnSuccess {
                        // On success, loading is cleared here, before the switch to the main
                        // scheduler. The error path clears it in onError instead, so both outcomes
                        // reset the flag.
                        checkInStateHolder.setLoading(false)
                    }
                    .observeOn(rxSchedulers.main)
                    .subscribeBy(
                        onError = {
                            checkInStateHolder.setLoading(false)
                            handleError()
                        },
                        onSuccess = {
                            reservationStatesStream.emit(it)
                        }
                    )
            )
        } else {
            handleError()
        }
    }

    private fun handleError() {
        // Every failure maps to the same string resource, and the thrown error itself is not
        // passed along.
        errorEvent.i(ErrorEvent(ErrorMessage(R.string.error_message)))
    }

    fun checkIn(checkInRequest: CheckInRequest) {
        compositeDisposable.add(
            android.support.v4.media.session.a_2.W(reservationManager.checkInService.checkIn())
                .subscribeOn(rxSchedulers.io)
                .doOnSubscribe {
                    checkInStateHolder.setLoading(true)
                }
                .flatMap {
                    // The check-in call's result is ignored; its success only triggers applying
                    // the request, and the use case's result becomes the emitted state.
                    reservationChangesUseCase.apply(checkInRequest)
                }
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onError = {
                        checkInStateHolder.setLoading(false)
                        handleError()
                    },
                    onSuccess = {
                        checkInStateHolder.setLoading(false)
                        reservationStatesStream.emit(it)
                    }
                )
        )
    }
}
