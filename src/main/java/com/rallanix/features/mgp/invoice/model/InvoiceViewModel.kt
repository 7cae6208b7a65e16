/*
 * Loads the current reservation once, maps it into invoice content, and passes either the result
 * or the error to InvoiceCallback on the main thread.
 */
package com.rallanix.features.mgp.invoice.model

import O.AppComponent

import android.support.v4.media.session.a_2

import ed.ItemClickHandler

import io.reactivex.rxkotlin.subscribeBy

import ke.ReservationMapper

import G8.ReservationManager

import m2.MutableState

import pd.BaseViewModel
import pd.RxSchedulers

class InvoiceViewModel(
    appComponent: AppComponent,
    rxSchedulers: RxSchedulers,
) : BaseViewModel() {

    val stateHolder = MutableState<InvoiceState>()

    init {
        // firstOrError keeps only the first reservation the source emits, and errors if the source
        // ends without emitting one. The mapping runs on the io scheduler, and both callbacks run
        // on the main scheduler.
        compositeDisposable.add(
            a_2.z((appComponent.reservationManager as ReservationManager).reservationSource.getReservation())
                .firstOrError()
                .flatMap(ReservationMapper(ItemClickHandler(appComponent, 14), 24))
                .subscribeOn(rxSchedulers.ioScheduler)
                .observeOn(rxSchedulers.mainScheduler)
                .subscribeBy(
                    onError = InvoiceCallback(this, 0),
                    onSuccess = InvoiceCallback(this, 1),
                )
        )
    }

}
