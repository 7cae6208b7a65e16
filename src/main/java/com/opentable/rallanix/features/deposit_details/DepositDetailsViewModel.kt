/*
 * Loads deposit transaction details for the screen as soon as it is constructed and exposes the
 * result as a read-only LiveData state. The init block first records a Mixpanel display event,
 * then subscribes to the repository stream, mapping each emission to a UI state through uiMapper.
 */
package com.opentable.rallanix.features.deposit_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsRepository
import com.opentable.rallanix.features.deposit_details.model.DepositDetailsUiState
import com.opentable.rallanix.features.deposit_details.model.UiModelMapper
import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class DepositDetailsViewModel
constructor(
    private val mixpanelService: MixpanelService,
    private val repository: DepositDetailsRepository,
    private val rxSchedulers: RxSchedulers,
    private val uiMapper: UiModelMapper
) : RxViewModel() {

    private val _uiState = MutableLiveData<DepositDetailsUiState>()
    val uiState: LiveData<DepositDetailsUiState>
        get() = _uiState

    init {
        trackDepositDetailsDisplayed()
        loadTransactions()
    }

    private fun trackDepositDetailsDisplayed() =
        mixpanelService.track(EVENT_DEPOSIT_DETAIL_DISPLAYED)

    // The subscription is set up on the io scheduler, so the repository call and mapping start
    // there, and results are observed on main. An error logs a warning and posts Warning, after
    // which the stream ends and no further updates arrive. The subscription is added to
    // disposables so it is released with them.
    private fun loadTransactions() {
        repository.depositDetailsStream()
            .map { uiMapper.mapToDepositDetailsListItems(it) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.w(it)
                    _uiState.postValue(DepositDetailsUiState.Warning)
                },
                onNext = {
                    _uiState.postValue(it)
                }
            )
            .addTo(disposables)
    }

    companion object {
        private const val EVENT_DEPOSIT_DETAIL_DISPLAYED = "Deposit Detail Modal Displayed"
    }
}
