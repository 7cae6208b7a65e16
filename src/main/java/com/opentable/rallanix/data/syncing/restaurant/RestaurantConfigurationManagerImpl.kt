/*
 * Keeps the current restaurant's configuration in a relay by polling the repository on an interval
 * for whichever restaurant ID is current, and turns access-check failures into typed exceptions.
 * startPolling builds the pipeline only once, and clearAndStartPolling empties the store and
 * resets that guard to force a rebuild. Each emitted restaurant ID first pushes an empty Optional,
 * then starts an interval that fetches the configuration until another restaurant becomes current.
 * Successful fetches are saved to the store and emitted. Failures keep the last present value or
 * fall back to EMPTY, and observable shows subscribers only present values.
 */
package com.opentable.rallanix.data.syncing.restaurant

import com.jakewharton.rxrelay2.BehaviorRelay
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.config.RestaurantAccess
import com.opentable.rallanix.data.model.restaurant.config.RestaurantConfiguration
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationRepository
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessRestrictedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessUnauthorizedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import org.threeten.bp.Duration
import retrofit2.HttpException
import timber.log.Timber
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class RestaurantConfigurationManagerImpl(
    private val restaurantManager: RestaurantManager,
    private val restaurantConfigurationRepository: RestaurantConfigurationRepository,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val pollInterval: Duration,
    private val rxSchedulers: RxSchedulers
) : RestaurantConfigurationManager {

    /**
     * Holds the live pipeline, which buildPolling disposes before replacing so only one of its
     * subscriptions feeds the relay.
     */
    private var disposable: Disposable? = null
    /**
     * An empty Optional means no configuration has been loaded yet for the current restaurant.
     */
    private val relay: BehaviorRelay<Optional<RestaurantConfiguration>> = BehaviorRelay.create()
    private val isPolling = AtomicBoolean(false)

    override fun startPolling() {
        Timber.tag("Polling").d("Attempting to start restaurant configuration polling")
        // getAndSet checks and claims the flag in one atomic step, so two concurrent callers
        // cannot both build a pipeline.
        if (!isPolling.getAndSet(true)) {
            Timber.tag("Polling").d("Setting up the restaurant configuration polling")
            buildPolling()
        } else {
            Timber.tag("Polling").d("Skipped the restaurant configuration polling setup")
        }
    }

    private fun buildPolling() {
        disposable?.dispose()
        disposable = restaurantManager.observeCurrentRestaurantRID()
            .observeOn(rxSchedulers.ioScheduler)
            .flatMap { initialRID ->
                relay.accept(Optional.empty())
                // Keep polling only while the restaurant that started this interval is still current
                Observable.interval(0L, pollInterval.toMillis(), TimeUnit.MILLISECONDS, rxSchedulers.ioScheduler)
                    .takeWhile {
                        // A missing restaurant counts as 0. If the current ID changes from 12 to
                        // 34, the interval started for 12 ends, while the new ID starts its own
                        // interval.
                        val currentRID = restaurantManager.getCurrentMinimalRestaurant()?.rid ?: 0L
                        currentRID == initialRID
                    }
            }
            .flatMap {
                (restaurantManager.getCurrentMinimalRestaurant()?.rid?.let {
                    // The fetch uses the ID read at tick time, not initialRID.
                    getListOfData(it)
                } ?: Observable.just(RestaurantConfiguration.EMPTY)).wrapWithResult()
            }
            .subscribeOn(rxSchedulers.ioScheduler)
            .map {
                if (it is Result.SUCCESS) {
                    // The store is written before the value reaches the relay.
                    Optional.ofNullable(it.data.apply { restaurantConfigurationStore.set(this) })
                } else {
                    // One failed poll re-emits the value already shown rather than replacing it
                    // with EMPTY.
                    if (relay.value?.isPresent == true) return@map relay.value!!
                    Optional.of(RestaurantConfiguration.EMPTY)
                }
            }
            .subscribe(relay)
    }

    override fun clearAndStartPolling() {
        Timber.tag("Polling").d("Clearing the restaurant configuration polling lock")
        // The store is cleared and the flag reset first, so startPolling rebuilds and buildPolling
        // disposes the old subscription.
        restaurantConfigurationStore.clear()
        isPolling.set(false)
        startPolling()
    }

    override val observable: Observable<RestaurantConfiguration> get() {
        return relay.subscribeOn(rxSchedulers.ioScheduler).filter { it.isPresent }.map { it.get() }
    }

    private fun getListOfData(restaurantId: Long): Observable<RestaurantConfiguration> =
        restaurantConfigurationRepository.getRestaurantConfiguration(restaurantId).toObservable()

    private fun getCurrentRID(): Long {
        // Falls back to 0 when no restaurant is current, matching the polling check.
        return restaurantManager.getCurrentMinimalRestaurant()?.rid ?: 0
    }

    override val access: Single<RestaurantAccess> get() {
        return getAccess(getCurrentRID())
    }

    @Suppress("MagicNumber")
    override fun getAccess(rid: Long): Single<RestaurantAccess> {
        return restaurantConfigurationRepository
            .getRestaurantAccess(rid)
            .wrapWithResult()
            .flatMap {
                if (it is Result.SUCCESS) {
                    Single.just(it.data)
                } else if (it is Result.ERROR) {
                    if (it.throwable is HttpException) {
                        // A 401 becomes an unauthorized exception and a 403 a restricted one. Any
                        // other HTTP code, or any non-HTTP error, is rethrown unchanged and fails
                        // the Single.
                        when ((it.throwable as HttpException).code()) {
                            401 -> {
                                throw RestaurantAccessUnauthorizedException(it.throwable)
                            }
                            403 -> {
                                throw RestaurantAccessRestrictedException(it.throwable)
                            }
                        }
                    }
                    throw it.throwable
                } else
                    throw NoWhenBranchMatchedException()
            }
    }

}
