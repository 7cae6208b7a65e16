/*
 * Keeps an in-memory list of global toggle keys, seeded from stored preferences and then refreshed
 * from the network. preload fills the cache synchronously from preferences, then starts a
 * background fetch whose result is saved to preferences and replaces the cache. Callers must hold
 * or dispose the returned Disposable.
 */
package com.opentable.rallanix.data.toggles.global

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.lib.storage.TogglePrefsDataStore
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/* The value of this toggle is only the key of the toggle and not the
 * value of the toggle.
 */
class GlobalToggleRepository(
        private val globalToggleNetworkStore: GlobalToggleNetworkStore,
        private val togglePrefsDataStore: TogglePrefsDataStore,
        val rxSchedulers: RxSchedulers) {

    private var globalTogglesCache: List<String>? = null
    /**
     * Set while preferences are read so an overlapping setFromPreferences call skips the read;
     * cleared right after.
     */
    private var fetching = AtomicBoolean(false)

    @CheckReturnValue
    fun preload(): Disposable {
        setFromPreferences()
        return fetchFromNetwork()
    }

    private fun setFromPreferences() {
        // Preferences are read only while nothing is cached, so a later preload never overwrites
        // network data with stored data.
        if (globalTogglesCache == null && !fetching.getAndSet(true)) {
            if (togglePrefsDataStore.getGlobalToggles() != null) {
                globalTogglesCache = togglePrefsDataStore.getGlobalToggles()
            }
            fetching.set(false)
        }
    }

    @CheckReturnValue
    private fun fetchFromNetwork(): Disposable {
        // doOnSuccess runs before onSuccess, so toggles reach preferences before the cache is
        // replaced, both on the IO scheduler since there is no observeOn. On error nothing is
        // assigned and the cache keeps its previous value.
        return globalToggleNetworkStore.getGlobalToggles()
                .doOnSuccess { togglePrefsDataStore.saveGlobalToggles(it) }
                .subscribeOn(rxSchedulers.ioScheduler)
                .subscribeBy(
                        onError = {
                            Timber.e(Throwable("Global toggles: ${it.localizedMessage}", it))
                            globalTogglesCache
                        },
                        onSuccess = {
                            Timber.d("Global toggles: ${it.joinToString(",")}")
                            globalTogglesCache = it
                        })
    }

}
