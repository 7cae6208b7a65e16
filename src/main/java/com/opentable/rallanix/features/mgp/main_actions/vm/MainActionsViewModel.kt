/*
 * Builds two screen states from the use case's reservation stream and publishes each through a
 * MutableState. Both subscriptions start in init, work on the io scheduler, set values on the main
 * scheduler and are held in the base view model's composite disposable. An error ends a stream,
 * and its state keeps its last value.
 */
package com.opentable.rallanix.features.mgp.main_actions.vm

import android.support.v4.media.session.a_2
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import state.MutableState
import usecases.MainActionsUseCase

class MainActionsViewModel(
    private val rxSchedulers: RxSchedulers,
    private val mainActionsUseCase: MainActionsUseCase
) :
    BaseViewModel() {

    /**
     * Starts at Initial, so observers have a value before either tab emits.
     */
    private val mainState = MutableState<MainActionsState>(MainActionsState.Initial)
    val mainStateCopy = mainState

    private val actionsState = MutableState<ActionsState>(ActionsState.Initial)
    val actionsStateCopy = actionsState

    private fun buildMainState() {
        compositeDisposable.add(
            with(mainActionsUseCase) {
                // combineLatest waits until both tabs have emitted once, then rebuilds on every
                // change of either. For example, reservation R1 and then dietary state D1 give one
                // state, and a later D2 gives a second state built from R1 and D2.
                Observable.combineLatest(
                    a_2.z(reservationTab.reservationObservable.distinctUntilChanged()),
                    a_2.z(dietaryPrefTab.tabState)
                ) { reservationState, dietaryPrefState ->
                    buildMainActionsState(reservationState, dietaryPrefState)
                }
            }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onNext = {
                        mainState.setValue(it)
                    },
                    onError = {
                    }
                )
        )
    }

    private fun buildActionsState() {
        compositeDisposable.add(
            with(mainActionsUseCase) {
                // Depends only on the reservation, so the message-guest state updates
                // independently of the dietary tab.
                a_2.z(reservationTab.reservationObservable.distinctUntilChanged())
                    .map { buildMessageGuestState(it) }
                    .subscribeOn(rxSchedulers.io)
                    .observeOn(rxSchedulers.main)
                    .subscribeBy(
                        onNext = {
                            actionsState.setValue(it)
                        },
                        onError = {
                        }
                    )
            }
        )
    }

    init {
        buildMainState()
        buildActionsState()
    }

}
