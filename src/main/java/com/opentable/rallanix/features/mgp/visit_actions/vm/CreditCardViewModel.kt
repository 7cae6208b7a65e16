/*
 * Turns the current reservation into credit card state for the UI. Only non-null reservations
 * whose showSaveForm is true pass the filter, and each one becomes a state holding its card id
 * with loading off. The subscription is made once at construction and held in compositeDisposable.
 */
package com.opentable.rallanix.features.mgp.visit_actions.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import usecase.CreditCardUseCase

class CreditCardViewModel(
    private val rxSchedulers: RxSchedulers,
    private val creditCardUseCase: CreditCardUseCase,
) : BaseViewModel() {

    private val mutableCreditCardState: MutableLiveData<CreditCardState> =
        MutableLiveData()
    val creditCardState: LiveData<CreditCardState> = mutableCreditCardState

    init {
        // A null card id becomes an empty string through orEmpty. A reservation that fails the
        // filter posts nothing and leaves the previous state in place.
        compositeDisposable += android.support.v4.media.session.a_2.z(
            creditCardUseCase.client.currentReservation.asObservable()
        )
            .filter { it != null && it.showSaveForm }
            .map { it.cardId.orEmpty() }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.ui)
            .subscribeBy(
                onError = { },
                onNext = { cardId ->
                    mutableCreditCardState.value = CreditCardState(
                        cardId = cardId,
                        isLoading = false,
                    )
                }
            )
    }
}
