/*
 * Loads the bookings once when the ViewModel is created and republishes each DataResult as a new
 * Data, NoData or Error on experienceLiveData for ExperienceDetailsDialogActivity. The fetch is
 * subscribed on the io scheduler and observed on main, and its subscription is kept in the
 * compositeDisposable inherited from BaseViewModel. Nothing in this class writes addOnsLiveData.
 */
package com.opentable.guestcenter.features.reservation_details.experience_details

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import common.ReservationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import experiment.ExperimentConfig
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import reservation.ReservationManager
import scheduler.Scheduler
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class ExperienceDetailsViewModel @Inject constructor(
    private val reservationRepository: ReservationRepository,
    reservationManager: ReservationManager,
    private val primaryScheduler: Scheduler,
    private val rxSchedulers: RxSchedulers,
    private val secondaryScheduler: Scheduler,
    private val experimentConfig: ExperimentConfig
) : BaseViewModel() {

    /**
     * postValue hands the update to the main thread, and LiveData keeps the last value so an
     * observer that subscribes later still gets it without a new fetch.
     */
    val experienceLiveData = MutableLiveData<DataResult<Experience>>()
    val addOnsLiveData = MutableLiveData<DataResult<Unit>>()

    init {
        // Runs once per ViewModel instance, so it is not repeated on rotation. Data, NoData and
        // Error all reach experienceLiveData. Stream failures are only logged and never reach the
        // activity.
        compositeDisposable += reservationManager.reservationRepository.fetchBookings()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is DataResult.Data -> experienceLiveData.postValue(DataResult.Data(it.data))
                        is DataResult.NoData -> experienceLiveData.postValue(DataResult.NoData())
                        is DataResult.Error -> experienceLiveData.postValue(
                            DataResult.Error(
                                it.throwable
                            )
                        )
                    }
                    Unit
                },
                onError = { Timber.e(it, "Could not load viewBookings from repository") }
            )
    }
}
