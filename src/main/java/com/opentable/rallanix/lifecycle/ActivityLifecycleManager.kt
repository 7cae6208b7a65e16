/*
 * Turns raw pause and resume signals into an app-level foreground and background stream. Each
 * onPause or onResume call pushes an event into a BehaviorSubject. observable() holds back each
 * pause for four seconds and drops it if any newer event arrives first, so moving between
 * activities does not look like the app leaving.
 */
package com.opentable.rallanix.lifecycle

import com.opentable.rallanix.RxSchedulers

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class ActivityLifecycleManager(
    private val rxSchedulers: RxSchedulers
) : ActivityPauseCallbacks {

    private val rxPublisher: BehaviorSubject<AppLifecycleEvent> = BehaviorSubject.create()

    companion object {
        // Waiting this long will allow onPause()/onResume() calls to catch up in the
        // case of Activity transition, which happens fairly often in Android.
        const val APP_PAUSE_CHECK_INTERVAL: Long = 4
    }

    fun observable(): Observable<AppLifecycleEvent> {
        return rxPublisher.subscribeOn(rxSchedulers.computationScheduler)
            .debounce {
                if (it == AppLifecycleEvent.APP_PAUSE) {
                    Observable.empty<Int>().delaySubscription(
                        APP_PAUSE_CHECK_INTERVAL,
                        TimeUnit.SECONDS,
                        rxSchedulers.computationScheduler
                    )
                } else {
                    Observable.empty<Int>()
                }
            }.distinctUntilChanged()
    }

    override fun onPause() {
        rxPublisher.onNext(AppLifecycleEvent.APP_PAUSE)
    }

    override fun onResume() {
        rxPublisher.onNext(AppLifecycleEvent.APP_RESUME)
    }
}
