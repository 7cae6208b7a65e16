/*
 * Loads the summary once, when the view model is built, and exposes the result as LiveData. A null
 * reservation id posts HiddenState at once, without touching the repository. Otherwise the
 * repository stream is subscribed on the io scheduler and observed on main. Each emission maps a
 * present value to SuccessState and an empty one to HiddenState. An error also posts HiddenState.
 * The subscription is kept in the inherited disposables. The nested Factory builds the view model
 * from injected values for ViewModelProvider.
 */
package com.opentable.rallanix.features.private_dining_summary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named

class PrivateDiningSummaryViewModel(
    internal val repository: PrivateDiningSummaryRepository,
    private val reservationId: String?,
    private val rxSchedulers: RxSchedulers,
) : RxViewModel() {

    /**
     * Only this class writes the state; the view sees it read-only through data.
     */
    private val _data = MutableLiveData<PrivateDiningSummaryUIState>()
    val data: LiveData<PrivateDiningSummaryUIState>
        get() = _data

    init {
        loadData()
    }

    private fun loadData() {
        val reservationID = reservationId
        if (reservationID == null) {
            _data.postValue(PrivateDiningSummaryUIState.HiddenState)
            return
        }
        repository.fetchPrivateDiningSummaryData(reservationID)
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    _data.postValue(PrivateDiningSummaryUIState.HiddenState)
                },
                onNext = {
                    if (it.isPresent) {
                        _data.postValue(
                            PrivateDiningSummaryUIState.SuccessState(it.get())
                        )
                    } else {
                        _data.postValue(PrivateDiningSummaryUIState.HiddenState)
                    }

                }
            )
            .addTo(disposables)
    }

    class Factory @Inject constructor(
        private val repository: PrivateDiningSummaryRepository,
        private val schedulers: RxSchedulers,
        @Named("reservation_id") private val reservationId: String?,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is not checked, so this is only valid when it is
            // PrivateDiningSummaryViewModel, as the component asks.
            return PrivateDiningSummaryViewModel(repository, reservationId, schedulers) as T
        }
    }
}
