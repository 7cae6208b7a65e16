/*
 * Keeps a LiveData of the direct-messaging state, fed by three Rx streams started in the
 * constructor: a one-shot initial state, ongoing conversation updates, and elapsed minutes for the
 * current reservation. Each stream subscribes on the io scheduler, writes state on the main
 * scheduler and is added to compositeDisposable, so clearing the view model stops them. Errors are
 * only logged. Whichever emission lands last wins, so an initial state arriving late can overwrite
 * a conversation update.
 */
package com.opentable.rallanix.features.direct_messaging.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import di.ViewModelLazyDeps
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import reservation.ReservationManager
import sync.DirectMessagingConfSync
import sync.DirectMessagingConversationSync
import timber.log.Timber

class DirectMessagingViewModel  constructor(
    reservationManager: ReservationManager,
    directMessagingConfSync: DirectMessagingConfSync,
    private val directMessagingConversationSync: DirectMessagingConversationSync,
    deps: ViewModelLazyDeps,
    rxSchedulers: RxSchedulers,
) : BaseViewModel() {

    private val state: MutableLiveData<DirectMessagingState> = MutableLiveData<DirectMessagingState>()
    val stateLive: LiveData<DirectMessagingState> = state

    init {
        // Does nothing when the config polling is already running
        directMessagingConfSync.startConfigPolling()

        deps.initialState()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { error -> Timber.tag("DirectMessaging").e(error) },
                onSuccess = { initialState -> state.value = initialState },
            ).addTo(compositeDisposable)

        deps.observeConversationState()
            .distinctUntilChanged()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { error -> Timber.tag("DirectMessaging").e(error) },
                onNext = { updatedState -> state.value = updatedState },
            ).addTo(compositeDisposable)

        // switchMap drops the previous reservation's elapsed-minutes stream when the reservation
        // changes. The outer distinctUntilChanged avoids restarting it for an equal reservation,
        // and the inner one skips repeated minute values.
        reservationManager.currentReservation
            .distinctUntilChanged()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .switchMap { reservation ->
                directMessagingConversationSync.observeElapsedMinutes(reservation)
            }
            .distinctUntilChanged()
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { elapsedMinutes -> updateElapsed(elapsedMinutes) },
            ).addTo(compositeDisposable)
    }

    /**
     * Must run on the main thread, because it writes state.value. An Available state keeps its
     * other fields and only swaps elapsedMinutes. Null or any other state becomes a fresh
     * Available with defaults for the rest; for example, a non-Available state plus 5 gives
     * Available(elapsedMinutes = 5).
     */
    fun updateElapsed(elapsedMinutes: Long) {
        val current = state.value
        if (current is DirectMessagingState.Available) {
            state.value = current.copy(elapsedMinutes = elapsedMinutes)
        } else {
            state.value = DirectMessagingState.Available(elapsedMinutes = elapsedMinutes)
        }
    }
}
