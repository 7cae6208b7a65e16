/*
 * Publishes the referral link from the current reservation's raClient as LiveData and updates it
 * on every reservation emission. The subscription runs on the io scheduler, delivers on ui and is
 * held in compositeDisposable. An error ends the subscription and leaves the last link in place.
 */
package com.opentable.rallanix.features.mgp.visit_actions.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.RxSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import usecase.ReferralUseCase

class ReferralViewModel
@Inject constructor(
    rxSchedulers: RxSchedulers,
    referralUseCase: ReferralUseCase
) : BaseViewModel() {

    private val mutableReferral: MutableLiveData<String> = MutableLiveData()
    val referral: LiveData<String> = mutableReferral

    init {
        compositeDisposable += android.support.v4.media.session.a_2.z(referralUseCase.client.currentReservation.asObservable())
            .map { it.raClient }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.ui)
            .subscribeBy(onError = { }) { client ->
                mutableReferral.value = client.link
            }
    }
}
