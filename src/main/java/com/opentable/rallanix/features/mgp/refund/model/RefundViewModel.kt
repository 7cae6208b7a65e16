/*
 * Fetches refund details once, for the first reservation emitted by the use case's reservation
 * manager, and publishes the result in refundState. The published pair holds the reservation key
 * and its refund details, and the details may be null.
 */
package com.opentable.rallanix.features.mgp.refund.model

import android.support.v4.media.session.a_2
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.HashMap
import refunddata.RefundRepository
import refundformat.RefundFormatter
import refunds.RefundUseCase
import state.MutableState

class RefundViewModel(
    refundUseCase: RefundUseCase,
    val refundRepository: RefundRepository,
    val refundFormatter: RefundFormatter,
    val rxSchedulers: RxSchedulers,
) : BaseViewModel() {

    val refundsByKey: HashMap<ReservationKey, RefundDetailsResult> =
        HashMap<ReservationKey, RefundDetailsResult>()

    val refundState = MutableState<Pair<ReservationKey, RefundDetailsResult?>>()

    init {
        with(refundUseCase) {
            compositeDisposable.add(
                with(reservationManager) {
                    // flatMap turns that one reservation into the refund lookup. The result is set
                    // on the main scheduler, and a failure in either step leaves refundState
                    // unset.
                    a_2.z(reservationObservable.distinctUntilChanged())
                        .firstOrError()
                        .flatMap { fetchRefundDetails(it) }
                        .subscribeOn(rxSchedulers.io)
                        .observeOn(rxSchedulers.main)
                        .subscribeBy(
                            onSuccess = {
                                refundState.setValue(it)
                            },
                            onError = {

                            }
                        )
                }
            )
        }
    }

}
