/*
 * Builds a one-time manage-payments state from the first reservation emitted by the use case's
 * reservation manager and stores it in loadingState. The use case and schedulers are plain
 * constructor parameters rather than fields, so init passes them to the builder.
 */
package com.opentable.rallanix.features.mgp.manage_payments.model

import android.support.v4.media.session.a_2
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import managepayments.ManagePaymentsUseCase
import state.MutableState

class ManagePaymentsViewModel(
    managePaymentsUseCase: ManagePaymentsUseCase,
    rxSchedulers: RxSchedulers
) : BaseViewModel() {

    val loadingState = MutableState<ManagePaymentsState>()

    private fun buildTabStateTrigger(managePaymentsUseCase: ManagePaymentsUseCase, rxSchedulers: RxSchedulers) {
        compositeDisposable.add(with(managePaymentsUseCase) {
            // firstOrError takes one reservation and ends the subscription. If the stream
            // completes without emitting, the resulting error is dropped and loadingState stays
            // unset.
            a_2.z(reservationManager.reservationObservable.distinctUntilChanged())
                .firstOrError()
                .map { buildManagePaymentsState(it) }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onSuccess = {
                        loadingState.setValue(it)
                    },
                    onError = {
                    }
                )
        })
    }

    init {
        buildTabStateTrigger(managePaymentsUseCase, rxSchedulers)
    }

}
