/*
 * Loads a guest's visit spend once, when the view model is created, and exposes the result as
 * LiveData for the activity. The repository call runs on the io scheduler, its result is mapped to
 * a UI model together with the restaurant name, and the success or the failure is posted to
 * uiState.
 */
package com.opentable.rallanix.features.guest_visit_spend

import androidx.lifecycle.MutableLiveData
import com.opentable.rallanix.features.guest_visit_spend.model.GuestCheckModelMapper
import com.opentable.rallanix.features.guest_visit_spend.model.GuestVisitSpendUiState
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class GuestVisitSpendViewModel(
    private val params: GuestVisitSpendParams,
    private val repository: GuestSpendRepository,
    private val guestCheckMapper: GuestCheckModelMapper,
    private val rxSchedulers: RxSchedulers
) : RxViewModel() {

    val uiState = MutableLiveData<GuestVisitSpendUiState>()

    init {
        loadTransactions()
    }

    /**
     * Errors from the repository and from the mapper inside map both reach onError, where they are
     * logged and become Warning. Adding the subscription to disposables ties it to the view model.
     */
    private fun loadTransactions() {
        repository
            .getGuestVisitSpendData(
                params.rid,
                params.reservationId,
                params.guestId,
                params.timezoneId
            )
            .map { guestCheckMapper.mapToGuestVisitSpend(it, params.restaurantName) }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    uiState.postValue(GuestVisitSpendUiState.Warning)
                },
                onSuccess = {
                    uiState.postValue(it)
                }
            )
            .addTo(disposables)
    }
}
