/*
 * Keeps `tags` in step with the reservation held by the manager's store and with the tag summary.
 * Each reservation from the store is mapped to its tags through the data source. That result is
 * combined with the latest summary and published as `Success`. The state starts as `Loading`, and
 * any error in the combined stream publishes `Error`.
 */
package com.opentable.guestcenter.features.mgp.reservation_details.model

import android.support.v4.media.session.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import core.BaseViewModel
import core.RxSchedulers
import data.TagsDataSource
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import manager.ReservationManager
import tagsummary.TagSummaryUseCase
import tagsui.TagsUiState

class ReservationTagsViewModel(
    val tagSummaryUseCase: TagSummaryUseCase,
    reservationManager: ReservationManager,
    val dataSource: TagsDataSource,
    val rxSchedulers: RxSchedulers,
) : BaseViewModel() {

    /**
     * Starts as `Loading`, so observers have a value before both sources have emitted.
     */
    val tagsState = MutableLiveData<TagsUiState>(TagsUiState.Loading)

    val tags: LiveData<TagsUiState> = tagsState

    init {
        val reservation = a_2.z(reservationManager.reservationStore.observe())
            .map { dataSource.reservationTags(it) }
        val tags = tagSummaryUseCase()
        // `combineLatest` emits nothing until both streams have emitted once, and after that emits
        // again whenever either one does. Work runs on the io scheduler and results arrive on
        // main, where `LiveData.value` may be set.
        Observables.combineLatest(reservation, tags) { t1, t2 -> Pair(t1, t2) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = ::onErrorTag,
                onNext = ::onNextTag
            )
            .addTo(compositeDisposable)
    }

    /**
     * Takes a star-projected pair, so both parts reach `Success` untyped, in the order reservation
     * tags then summary.
     */
    private fun onNextTag(reservationAndTags: Pair<*, *>) {
        val (reservationTags, tags) = reservationAndTags
        tagsState.value = TagsUiState.Success(reservationTags, tags)
    }

    /**
     * An Rx error terminates the combined stream, so no later updates follow `Error`.
     */
    private fun onErrorTag(error: Throwable) {
        tagsState.value = TagsUiState.Error(error)
    }
}
