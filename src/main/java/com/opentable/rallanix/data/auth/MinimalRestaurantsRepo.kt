/*
 * Serves the user's restaurant list from a preferences cache and refreshes it from the network
 * when the cache is empty or an emitted entry reports itself stale. Network results are saved into
 * the cache, which its observable then re-emits. Network errors reach subscribers only through a
 * merged error subject, and only while the cache is empty.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class MinimalRestaurantsRepo(private val authNetworkDataStore: AuthNetworkDataStore,
                             private val minimalRestaurantsPrefsStore: MinimalRestaurantsPrefsStore,
                             private val rxSchedulers: RxSchedulers) : RestaurantsStream {

    @Volatile
    private var errorPublisher: PublishSubject<List<MinimalRestaurant>> = PublishSubject.create()

    override fun restaurants(): Observable<List<MinimalRestaurant>> {
        // An empty cache starts a fetch at once instead of waiting for a staleness check on an
        // emission.
        if (minimalRestaurantsPrefsStore.restaurantsIsEmpty()) {
            fetchFromNetworkAndPublishToCache()
        }

        // mergeWith binds the subject current at this call, so streams built before a swap receive
        // the old subject's error and later calls get the fresh one.
        return minimalRestaurantsPrefsStore.observeUserRestaurants()
                .doOnNext { restaurants ->
                    if (restaurants.isStale()) {
                        fetchFromNetworkAndPublishToCache()
                    }
                }
                .map { wrapper -> wrapper.value }
                .mergeWith(errorPublisher)
    }

    /**
     * The result is not returned; callers see it only as a new cache emission or as an error from
     * the subject.
     */
    fun fetchFromNetworkAndPublishToCache() {
        authNetworkDataStore.getUserRestaurants()
                .subscribeOn(rxSchedulers.ioScheduler)
                .subscribeBy(
                        onSuccess = { restaurants ->
                            minimalRestaurantsPrefsStore.saveUserRestaurants(restaurants)
                        },
                        onError = { error ->
                            // Only surface the error when there is nothing cached to show; a subject
                            // that has errored is terminal, so it is replaced before it errors.
                            if (minimalRestaurantsPrefsStore.restaurantsIsEmpty()) {
                                val terminated = errorPublisher
                                errorPublisher = PublishSubject.create()
                                terminated.onError(error)
                            }
                        }
                )
    }
}
