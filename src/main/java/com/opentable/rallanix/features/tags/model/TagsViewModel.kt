/*
 * Pairs the latest tag list with an add-tag visibility flag and posts each pair as a UiState to
 * LiveData. The subscription is made in init and kept in disposables.
 */
package com.opentable.rallanix.features.tags.model

import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class TagsViewModel(
  private val rxSchedulers: RxSchedulers,
  private val useCase: TagsUseCase
) : RxViewModel() {

  internal val uiState = MutableLiveData<UiState>()

  /**
   * Starts as false, so combineLatest can emit as soon as the first tag list arrives.
   */
  private val addTagRelay = BehaviorRelay.createDefault(false)

  init {
    subscribe()
  }

  fun showAddTag() = addTagRelay.accept(true)

  fun subscribe() {
    Observables.combineLatest(
        useCase.tags(),
        addTagRelay.hide()
    )
        .subscribeOn(rxSchedulers.io)
        .observeOn(rxSchedulers.main)
        .distinctUntilChanged()
        .subscribeBy(
            onError = { Timber.e(it) },
            onNext = { uiState.postValue(UiState(it.first, it.second)) }
        )
        .addTo(disposables)
  }

  data class UiState(
    val tags: List<Tag>,
    val isAddTagVisible: Boolean
  )
}
