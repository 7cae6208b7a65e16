/*
 * Publishes the current restaurant's availability plan as a Result through a replaying relay. The
 * plan comes from the memory store while it is fresh and is otherwise loaded from the network on
 * the io scheduler. Each restaurant emission chooses between the cached plan, a network load or an
 * unconfigured-restaurant error. Each load updates the memory store and the experiences cache
 * before it publishes. The refreshing flag forces the next choice to be a load, and the fetching
 * flag hides relay values while a load runs.
 */
package com.opentable.rallanix.data.shift

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.NetworkErrorWithStringResource
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.Result.ERROR
import com.opentable.rallanix.data.Result.SUCCESS
import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftStats
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * impl for AvailabilityRepository.
 */
class AvailabilityRepositoryImpl(
        private val networkDataStore: AvailabilityNetworkDataStore,
        private val memoryDataStore: AvailabilityMemoryDataStore,
        private val experiencesCache: ExperiencesInMemoryCache,
        private val restaurantManager: RestaurantManager,
        val rxSchedulers: RxSchedulers
) : AvailabilityRepository {

    private var currentRestaurant: Restaurant? = null
    /**
     * Holds the latest result and replays it to each new subscriber of availabilityPlan.
     */
    private var availabilityPublisher = BehaviorRelay.create<Result<AvailabilityPlan>>()
    private val refreshing = AtomicBoolean(false)
    /**
     * True from the start of a network load until the load succeeds or fails; while it is set,
     * availabilityPlan subscribers receive nothing.
     */
    private val fetching = AtomicBoolean(false)
    /**
     * Starts as an already finished subscription, so the first fetch can dispose it without a null
     * check.
     */
    private var networkFetch: Disposable = Observable.empty<Int>().subscribe()

    init {
        restaurantManager.currentRestaurant().subscribeBy(
                onError = {
                    Timber.e(it)
                    availabilityPublisher.accept(ERROR(it))
                },
                onNext = {
                    when (it) {
                        is ERROR -> availabilityPublisher.accept(ERROR(it.throwable))
                        is SUCCESS -> {
                            // Reads and clears the flag set by refresh in one step, so only the
                            // first restaurant emission after a refresh forces a network load.
                            val isRefresh = refreshing.compareAndSet(true, false)
                            val restaurant = it.data
                            currentRestaurant = restaurant
                            if (!restaurant.isFullyConfigured()) {
                                availabilityPublisher.accept(ERROR(NetworkErrorWithStringResource(R.string.error_message_unconfigured_restaurant)))
                            } else if (isRefresh) {
                                fetchFromNetworkCacheAndPublish()
                            } else {
                                // Without a refresh, a cached plan that is not stale is published
                                // with no network call.
                                val plan = memoryDataStore.getAvailabilityPlan(restaurant.availabilityPlanId!!)
                                if (plan != null && !plan.isStale()) {
                                    availabilityPublisher.accept(SUCCESS(plan.value))
                                } else {
                                    fetchFromNetworkCacheAndPublish()
                                }
                            }
                        }
                    }
                }
        )
    }

    override fun availabilityPlan(): Observable<Result<AvailabilityPlan>> {
        // Runs first so that a missing or stale cached plan starts a load. The load sets fetching,
        // which keeps the outdated replayed value from reaching the caller.
        checkStaleness()
        return availabilityPublisher.filter { !fetching.get() }
    }

    private fun fetchFromNetworkCacheAndPublish() {
        // A second call while a load is running disposes the running load, so only the latest load
        // publishes and clears the flag.
        if (fetching.getAndSet(true)) {
            networkFetch.dispose()
        }
        networkFetch = restaurantManager.currentRestaurant()
                .firstOrError()
                .map {
                    // An error result is rethrown so that it reaches onError and is published as
                    // ERROR.
                    when(it) {
                        is SUCCESS -> it.data
                        is ERROR -> throw it.throwable
                    }
                }
                .map { restaurant ->
                    if (!restaurant.isFullyConfigured()) {
                        throw NetworkErrorWithStringResource(R.string.error_message_unconfigured_restaurant)
                    } else restaurant
                }
                .flatMap {
                    networkDataStore.availabilityPlan(it)
                }
                .doOnSuccess {
                    memoryDataStore.saveAvailabilityPlan(it)
                    // Experiences are cached only when the plan has a non-empty list; a null or
                    // empty list leaves the cache as it was.
                    if (it.experiences?.isNotEmpty() == true) {
                        experiencesCache.save(it.experiences!!)
                    }
                }
                .subscribeOn(rxSchedulers.ioScheduler)
                .subscribeBy(
                        onError = {
                            fetching.set(false)
                            availabilityPublisher.accept(ERROR(it))
                        },
                        onSuccess = {
                            fetching.set(false)
                            availabilityPublisher.accept(SUCCESS(it))
                        }
                )
    }

    private fun checkStaleness() {
        currentRestaurant?.let { restaurant ->
            if (restaurant.isFullyConfigured()) {
                val planData = memoryDataStore.getAvailabilityPlan(restaurant.availabilityPlanId ?: "")
                if (planData == null || planData.isStale()) {
                    currentRestaurant?.let {
                        fetchFromNetworkCacheAndPublish()
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Set before the manager is asked to refresh, so the restaurant emission that follows sees
        // the flag and skips the cache.
        refreshing.set(true)
        restaurantManager.refresh()
    }

    override fun shiftStats(shift: Shift): Observable<ShiftStats> {
        // Shift stats come straight from the network store with no caching.
        return networkDataStore.shiftStats(shift)
    }
}
