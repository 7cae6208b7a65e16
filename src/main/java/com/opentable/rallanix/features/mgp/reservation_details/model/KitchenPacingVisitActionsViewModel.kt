/*
 * Builds the visit-actions state and the changes-panel state for each distinct reservation and
 * publishes them together as one pair. The reservation stream is subscribed twice, once for each
 * state, and zip joins the nth result of one side with the nth result of the other. Work runs on
 * the io scheduler, and the pair is set on the main scheduler.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import android.support.v4.media.session.a_2
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import state.MutableState
import usecases.KitchenPacingVisitActionsUseCase
import usecases.ReservationChangesUseCase

class KitchenPacingVisitActionsViewModel(
    private val kitchenPacingVisitActionsUseCase: KitchenPacingVisitActionsUseCase,
    private val reservationChangesUseCase: ReservationChangesUseCase,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * The first value is the visit-arrival actions state, and the second is the changes-panel
     * state.
     */
    private val visitActionsState = MutableState<Pair<VisitActionsStates, ChangesPanelState>>()
    val visitActionsStateCopy = visitActionsState

    private fun buildVisitActionsState() {
        with(kitchenPacingVisitActionsUseCase) {
            compositeDisposable.add(
                with(reservationManager) {
                    // For example, reservations R1 and then R2 give the pairs (actions R1, changes
                    // R1) and then (actions R2, changes R2). If one side runs ahead, zip holds its
                    // result until the other side catches up.
                    Observables.zip(
                        a_2.z(reservationObservable.distinctUntilChanged())
                            .map { buildVisitArrivalsActionsState(it) },
                        a_2.z(reservationObservable.distinctUntilChanged())
                            .map { buildChangesPanelState(it) }
                    )
                        .subscribeOn(rxSchedulers.io)
                        .observeOn(rxSchedulers.main)
                        .subscribeBy(
                            onNext = {
                                visitActionsState.setValue(it)
                            },
                            onError = {
                            }
                        )
                }
            )
        }
    }

    init {
        buildVisitActionsState()
    }
}
