/*
 * Subscribes to the availability plan stream twice and routes results to PlanSubscriber handlers
 * on the main scheduler. Work is subscribed on the io scheduler. Both subscriptions are added to
 * compositeDisposable, which ties their lifetime to that container.
 */
package com.opentable.rallanix.features.floorplan

import D9.PlanSubscriber
import Jd.CombineFunction
import Pd.AvailabilityPlanStream
import Y2.toDistinct
import android.support.v4.media.session.asObservable
import c8.BiFunctionAdapter
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import javax.inject.Inject
import m2.MutableLiveData
import pd.BaseViewModel
import pd.RxSchedulers

class FloorPlanViewModel @Inject constructor(
    availabilityPlanStream: AvailabilityPlanStream,
    rxSchedulers: RxSchedulers,
) : BaseViewModel() {
    val floorPlanState = MutableLiveData(FloorplanDefault)
    /**
     * Starts with an empty Optional; as a BehaviorSubject it replays its latest value to each new
     * subscriber.
     */
    val availabilitySubject = BehaviorSubject.createDefault(Optional.empty<Any>())

    init {
        // Each subject emission is combined with the latest distinct plan via withLatestFrom.
        // Emissions that arrive before the plan stream has emitted anything are dropped.
        availabilitySubject
            .asObservable()
            .withLatestFrom(
                availabilityPlanStream.observe().asObservable().toDistinct(),
                BiFunctionAdapter(CombineFunction(13), 20),
            )
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = PlanSubscriber(this, 3),
                onNext = PlanSubscriber(this, 4),
            )
            .addTo(compositeDisposable)

        // This is an independent subscription that delivers every distinct plan directly, whether
        // or not the subject emits.
        availabilityPlanStream.observe()
            .asObservable()
            .toDistinct()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = PlanSubscriber(this, 1),
                onNext = PlanSubscriber(this, 2),
            )
            .addTo(compositeDisposable)
    }
}
