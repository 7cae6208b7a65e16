package com.opentable.rallanix.ui.shift

import base.BaseViewModel
import base.RxSchedulers
import dependencies.AppDependencies
import io.reactivex.BackpressureStrategy
import livedata.FlowableLiveData

class RestaurantValidationViewModel(
    deps: AppDependencies,
    rxSchedulers: RxSchedulers
) : BaseViewModel() {

    /**
     * Every emission becomes Error whatever restaurant it carries. LATEST keeps only the newest
     * item if the observer falls behind, which loses nothing because all items are the same.
     */
    val uiState =
        /**
         * Receive observable which emits when the current restaurant is changed.
         * If current restaurant is changed it means something bad.
         * Inform UI about it through state.
         */
        deps.appContext.currentRestaurantDataFlowable
            .map<State> { State.Error }
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(rxSchedulers.main)
            .let(::FlowableLiveData)

    sealed class State {
        /**
         * Nothing is wrong
         */
        object Default : State()

        /**
         * Something bad is happened, current restaurant is changed
         */
        object Error : State()
    }
}
