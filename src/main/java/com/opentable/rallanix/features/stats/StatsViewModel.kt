/*
 * Loads stats each time the repository's filter emits, paired with the latest restaurant, and
 * publishes the mapped UI state or the error to uiState, which starts as StatsLoading.
 */
package com.opentable.rallanix.features.stats

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import usecase.StatsUseCase

class StatsViewModel(
    val analytics: Analytics,
    statsUseCase: StatsUseCase,
    rxSchedulers: RxSchedulers
) : BaseViewModel() {

    val uiState: MutableLiveData<Any> = MutableLiveData(StatsLoading)

    init {
        val repository = statsUseCase.repository
        // withLatestFrom drops filter values that arrive before any restaurant, and
        // switchMapSingle drops an unfinished load when a new filter arrives; an error ends the
        // stream.
        val disposable = android.support.v4.media.session.a_2.z(repository.filter.observe()).i()
            .withLatestFrom(repository.restaurant.observe())
            .switchMapSingle { (filter, restaurant) ->
                repository.loadStats(filter, restaurant)
            }
            .map { statsUseCase.toUiState(it) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = { uiState.value = it },
                onNext = { uiState.value = it }
            )
        compositeDisposable.add(disposable)
    }
}
