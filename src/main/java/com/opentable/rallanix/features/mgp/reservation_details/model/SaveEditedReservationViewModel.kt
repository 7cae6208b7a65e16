/*
 * Copies every saved-reservation outcome from the use case into two LiveData streams: the full
 * result and the error carried by a failed save. The init block subscribes once at construction,
 * works on the io scheduler and delivers on the ui scheduler. The result is set before the error,
 * so observers of saveResult are notified before saveError changes. An error from the stream ends
 * the subscription, and both values keep whatever was last posted.
 */
package com.opentable.rallanix.features.mgp.reservation_details.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import usecase.ReservationChangesUseCase

class SaveEditedReservationViewModel(
    private val reservationChangesUseCase: ReservationChangesUseCase,
    private val rxSchedulers: RxSchedulers
) : BaseViewModel() {

    private val mutableSaveResult: MutableLiveData<SaveEditedReservationResult> =
        MutableLiveData()
    val saveResult: LiveData<SaveEditedReservationResult> = mutableSaveResult

    private val mutableSaveError: MutableLiveData<SaveEditedReservationError?> =
        MutableLiveData()
    val saveError: LiveData<SaveEditedReservationError?> = mutableSaveError

    init {
        // Observe all attempts to save an edited reservation, and update the result based on
        // whether it succeeded or failed

        compositeDisposable += reservationChangesUseCase.savedReservationChanges
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.ui)
            .subscribeBy(
                onError = { },
                onNext = { saveResult ->
                    mutableSaveResult.value = saveResult

                    when (saveResult) {
                        is SaveEditedReservationResult.SaveError -> {
                            mutableSaveError.value = saveResult.error
                        }
                        else -> {
                            // Any non-error result resets the error to null, so a failure from an
                            // earlier attempt does not stay visible after a later success.
                            mutableSaveError.value = null
                        }
                    }
                }
            )
    }
}
