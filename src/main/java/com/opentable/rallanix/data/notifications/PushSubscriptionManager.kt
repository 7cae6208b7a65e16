package com.opentable.rallanix.data.notifications

import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.analytics.PushNotificationAnalytics
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Device
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore
import com.opentable.rallanix.utils.LocaleUtils
import com.opentable.rallanix.utils.ResourceHelper

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Observes and handles changes to push notification subscriptions.
 */
open class PushSubscriptionManager(
        private val deviceTokenPrefsDataStore: DeviceTokenPrefsDataStore,
        private val pushSubscriptionPrefsDataStore: PushSubscriptionPrefsDataStore,
        private val subscriptionNetworkDataStore: PushSubscriptionNetworkDataStore,
        private val authenticationManagerFactory: AuthenticationManagerFactory,
        private val localeUtils: LocaleUtils,
        private val rxSchedulers: RxSchedulers,
        private val application: OpenTableApplication,
        private val resourceHelper: ResourceHelper,
        private val pushNotificationAnalytics: PushNotificationAnalytics,
        private val clientID: String
) {
    /**
     * Creating the subject also subscribes the save pipeline to it, before the first item is
     * pushed. A PublishSubject drops items that arrive while nothing is subscribed, so the first
     * saveSubscription call is not lost.
     */
    private val saveSubject: PublishSubject<PushSubscription> by lazy {
        PublishSubject.create<PushSubscription>().also { initSaveSubject(it) }
    }

    /**
     * First access seeds this subject from prefs, or from the network if prefs are empty. The save
     * pipeline reaches it through doOnNext, so saving can trigger that load.
     */
    private val observeSubject: BehaviorSubject<PushSubscription> by lazy {
        BehaviorSubject.create<PushSubscription>().also { initObserveSubject(it) }
    }

    /** Debounces saving network requests */
    private val UPDATE_RATE_SECONDS = 2L

    /**
     * This method returns and observable that clients can subscribe to in order
     * to keep up to date with the current subscription status.
     */
    open fun observeSubscription(): Observable<PushSubscription> = observeSubject

    /**
     * Check if the user has set any notification subscription preferences.
     * If they do NOT have any, then send a default one.
     */
    fun pushSubscriptionCheck() {
        // A default is sent only when a device token exists and no subscription is stored locally.
        // An existing preference is never overwritten here.
        val deviceToken = deviceTokenPrefsDataStore.getDeviceToken()
        if (deviceToken != null) {
            if(pushSubscriptionPrefsDataStore.getValue() == null) {
                saveSubscription(buildPushSubscription(deviceToken))
            }
        }
        else {
            // we should always have a device token. track an error if we dont
            pushNotificationAnalytics.trackFailedToSubscribePushNotifications("Null Device Token", "")
        }
    }

    /**
     * Intended method for saving a push subscription.
     *
     * Sequence:
     * 1) The subscription is passed to observers right away.
     * 2) After a debounce it is saved through
     * [`subscriptionNetworkDataStore`][subscriptionNetworkDataStore].
     * 3a) If success, update [`pushSubscriptionPrefsDataStore`][pushSubscriptionPrefsDataStore]
     * using saved result.
     * 3b) If failed, observers are rolled back to the subscription stored in
     * [`pushSubscriptionPrefsDataStore`][pushSubscriptionPrefsDataStore].
     */
    fun saveSubscription(subscription: PushSubscription) {
        // Returns at once. Observers see the value right away, and the network save happens later
        // on the io scheduler.
        saveSubject.onNext(subscription)
    }

    /**
     * Sets up the debounced pipeline that saves subscriptions over the network.
     */
    private fun initSaveSubject(subject: PublishSubject<PushSubscription>) {
        // Observers get each value before the debounce, so the UI updates immediately. Only the
        // last value from a 2 s quiet period is sent. For example, three toggles 0.5 s apart give
        // one request about 2 s after the last toggle.
        subject.doOnNext { observeSubject.onNext(it) }
                .debounce(UPDATE_RATE_SECONDS, TimeUnit.SECONDS, rxSchedulers.ioScheduler)
                .flatMapSingle { subscription ->
                    subscriptionNetworkDataStore.saveSubscription(subscription)
                            .subscribeOn(rxSchedulers.ioScheduler)
                            .wrapWithResult()
                }
                .observeOn(rxSchedulers.androidScheduler)
                .subscribeBy(onError = { err ->
                    handleError(err, false)
                }, onNext = { result ->
                    when (result) {
                        is Result.SUCCESS<PushSubscription> -> {
                            // Prefs hold only server-confirmed subscriptions. handleError rolls
                            // observers back to this value.
                            pushSubscriptionPrefsDataStore.save(result.data)
                        }
                        is Result.ERROR -> {
                            // Network failures arrive as Result.ERROR rather than onError, so this
                            // subscriber is not ended by a failed save.
                            handleError(result.throwable, true)
                        }
                    }
                })
    }

    /**
     * isFromNetworkError only picks the analytics and log label. Both paths toast and roll back.
     */
    private fun handleError(error: Throwable, isFromNetworkError: Boolean) {
        val errorMessage = error.message?: ""
        val errorType = if(isFromNetworkError) "Network call save" else "RxError"
        pushNotificationAnalytics.trackFailedToSubscribePushNotifications(errorType, errorMessage)
        Timber.e(error, "Failed to save due to push notification subscription due to $errorMessage ($errorType)")
        application.toast(resourceHelper.getString(R.string.notification_update_error))

        // if we are under any error in the rxStream we may need to rollback
        pushSubscriptionPrefsDataStore.getValue()?.let {
            // If prefs are empty there is nothing to roll back to, and observers keep the unsaved
            // value.
            observeSubject.onNext(it)
        }
    }

    /**
     * Init observing of push subscription.
     * Subscribe to reactive stream for receiving response.
     * Update subject on success to propagate push subscriptions to observers.
     * Notify user on failure.
     */
    private fun initObserveSubject(subject: BehaviorSubject<PushSubscription>) {
        // Stored prefs win. The network is queried only when nothing is stored locally.
        val current = pushSubscriptionPrefsDataStore.getValue()
        if (current != null) {
            subject.onNext(current)
        } else {
            // A failed fetch is replaced by emptySubscription, which is stored and emitted, so the
            // ERROR branch is not reached by fetch failures. emptySubscription itself throws when
            // there is no device token.
            subscriptionNetworkDataStore.getPushSubscriptions()
                    .onErrorReturn { emptySubscription }
                    .wrapWithResult()
                    .subscribeBy(onError = {
                        // These are caught and handled in [wrapWithResult]
                        throw it
                    }, onNext = { result ->
                        when (result) {
                            is Result.SUCCESS<PushSubscription> -> {
                                pushSubscriptionPrefsDataStore.save(result.data)
                                subject.onNext(result.data)
                            }
                            is Result.ERROR -> {
                                application.toast(resourceHelper.getString(R.string.notification_update_error))
                            }
                        }
                    })
        }
    }

    /**
     * Reuses the stored subscription if present. From pushSubscriptionCheck, prefs are always
     * empty here, so a new one is built.
     */
    private fun buildPushSubscription(token: String): PushSubscription {
        return pushSubscriptionPrefsDataStore.getValue() ?: newSubscription(token)
    }

    private fun newSubscription(token: String): PushSubscription {
        return PushSubscription(
                device = newDevice(token),
                registeredRids = emptySet(),
                eventSubscriptions = defaultEventSubscriptions())
    }

    private fun newDevice(token: String): Device {
        // Signed out, or with no email, the username is sent as an empty string.
        val username = authenticationManagerFactory.authenticationManager.authState?.email
        return Device(deviceToken = token,
                bundleId = "com.opentable.rallanix",
                gcClientId = clientID,
                deviceType = DEVICE_TYPE,
                locale = localeUtils.getLocaleStringShort(),
                userName = username ?: "")
    }

    /**
     * Has no events and no restaurants. Throws IllegalArgumentException when no device token is
     * stored.
     */
    val emptySubscription: PushSubscription
        get() {
            val token = deviceTokenPrefsDataStore.getDeviceToken()
                    ?: throw IllegalArgumentException("Must have a device token for push")
            return PushSubscription(
                    device = newDevice(token),
                    registeredRids = emptySet(),
                    eventSubscriptions = emptyList())
        }

    /** Setup default subscription preferences. */
    private fun defaultEventSubscriptions() = listOf(
            SubscriptionEventType.VIP_RESERVATION_MADE,
            SubscriptionEventType.VIP_RESERVATION_CHANGED,
            SubscriptionEventType.VIP_RESERVATION_CANCELED,
            SubscriptionEventType.VIP_RESERVATION_ARRIVED,
            SubscriptionEventType.VIP_RESERVATION_SEATED,
            SubscriptionEventType.RESERVATION_MADE)

    fun toggleRestaurant(restaurant: MinimalRestaurant, checked: Boolean) {
        // Takes the current value. If nothing has been emitted yet, it waits for the first
        // emission from prefs or the network.
        observeSubject
            .firstOrError()
            .subscribeOn(rxSchedulers.ioScheduler)
            .subscribeBy(onSuccess = { subscription ->
                val restaurantId = restaurant.rid.toString()
                val updated = when {
                    // We want to add
                    checked && !subscription.registeredRids.contains(restaurantId) -> subscription.addRid(restaurantId)
                    // We want to remove
                    !checked && subscription.registeredRids.contains(restaurantId) -> subscription.removeRid(restaurantId)
                    // No changes
                    else -> null
                }

                updated?.let {
                    // Saved only when membership actually changes. Re-checking a checked
                    // restaurant sends no request.
                    saveSubscription(it)
                }
            })
    }

    companion object {
        private const val DEVICE_TYPE = "Android"
    }
}
