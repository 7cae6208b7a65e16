/*
 * Fetches and saves push subscriptions over the network, keyed by the device's FCM token from
 * DeviceTokenPrefsDataStore. Reads re-query whenever a new token is emitted. Saves use only the
 * first token. The mapper converts between DTO and model in both directions.
 */
package com.opentable.rallanix.data.notifications

import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.lib.api.PushSubscriptionApi
import com.opentable.rallanix.lib.dto.notifications.PushSubscriptionDTO

import io.reactivex.Observable
import io.reactivex.Single

class PushSubscriptionNetworkDataStore(
        private val pushSubscriptionApi: PushSubscriptionApi,
        private val mapper: PushSubscriptionMapper,
        private val deviceTokenManager: DeviceTokenPrefsDataStore
) {
    fun getPushSubscriptions(): Observable<PushSubscription> {
        return deviceTokenManager.fcmTokens()
                .switchMapSingle {
                    pushSubscriptionApi.subscriptions(it)
                }
                .map { mapper.apply(it) }
    }

    fun saveSubscription(subscription: PushSubscription): Single<PushSubscription> {
        val pushSubscriptionDTO: PushSubscriptionDTO = mapper.apply(subscription)
        // firstOrError takes just the current token. If the token stream completes without one,
        // the Single fails with NoSuchElementException.
        return deviceTokenManager.fcmTokens().firstOrError().flatMap {
            pushSubscriptionApi.subscribe(it, pushSubscriptionDTO)
        }.map { mapper.apply(it) }
    }
}
