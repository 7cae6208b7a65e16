/*
 * Publishes private-dining details for the current reservation only when the card experiment flag
 * is on. With the flag on, each distinct reservation from the repository's reservation manager is
 * wrapped as Loaded and set on the main scheduler. With the flag off, init sets Disabled at once
 * and subscribes to nothing.
 */
package com.opentable.rallanix.features.mgp.private_dining.vm

import base.BaseViewModel
import base.RxSchedulers
import experiments.ExperimentConfig
import experiments.ExperimentFlag
import io.reactivex.rxkotlin.subscribeBy
import privatedining.PrivateDiningDetailsRepository
import state.MutableState

class PrivateDiningDetailsViewModel(
    privateDiningDetailsRepository: PrivateDiningDetailsRepository,
    experimentConfig: ExperimentConfig,
    rxSchedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Has no initial value and later holds either Disabled or the latest Loaded state.
     */
    val detailsState = MutableState<PrivateDiningDetailsState>()

    private fun buildDetailsStateObserver(
        privateDiningDetailsRepository: PrivateDiningDetailsRepository,
        rxSchedulers: RxSchedulers
    ) = with(privateDiningDetailsRepository) {
        compositeDisposable.add(
            reservationManager.reservationObservable.distinctUntilChanged()
                .map { PrivateDiningDetailsState.Loaded(it) }
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .subscribeBy(
                    onNext = {
                        detailsState.setValue(it)
                    },
                    onError = {
                    }
                )
        )
    }

    init {
        // The flag is read once, during construction, so a later change to the experiment does not
        // change the mode of an existing instance.
        if (experimentConfig.isEnabled(ExperimentFlag.PRIVATE_DINING_RESERVATION_CARD_V2)) {
            buildDetailsStateObserver(privateDiningDetailsRepository, rxSchedulers)
        } else {
            detailsState.setValue(PrivateDiningDetailsState.Disabled)
        }
    }

}
