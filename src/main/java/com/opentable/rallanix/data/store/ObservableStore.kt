/*
 * Caches values under a key derived from each value, and exposes each key as a hot stream of
 * CachedData. put writes the wrapped value into backingMap and then pushes it to that key's relay.
 * get subscribes to the relay, first replaying the cached entry if there is one. Relays live in
 * streamMap, are created on demand and remove themselves once their last observer is gone.
 */
package com.opentable.rallanix.data.store

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.opentable.rallanix.data.CachedData
import io.reactivex.Observable
import io.reactivex.Observer
import org.threeten.bp.Duration
import java.util.concurrent.ConcurrentHashMap

class ObservableStore<Key, Value>(
        private val valueToKey: (Value) -> Key,
        private val stalenessDuration: Duration,
        private val backingMap: MutableMap<Key, CachedData<Value>> = ConcurrentHashMap()) {

    private val streamMap = ConcurrentHashMap<Key, RefcountingRelay<CachedData<Value>>>()

    fun get(key: Key): Observable<CachedData<Value>> {
            return if (backingMap.containsKey(key)) {
                // defer reads backingMap when the stream is subscribed, not when get is called.
                getOrCreateSubjectForKey(key).startWith(Observable.defer { Observable.just(backingMap[key]) })
            } else {
                getOrCreateSubjectForKey(key)
            }
    }

    fun put(value: Value) {
        val key: Key = valueToKey(value)
        val dataWithExpiration = CachedData(value, stalenessDuration)

        backingMap[key] = dataWithExpiration
        getOrCreateSubjectForKey(key).accept(dataWithExpiration)
        }

    fun getOnce(key: Key): CachedData<Value>? {
        return backingMap[key]
    }

    private fun getOrCreateSubjectForKey(key: Key): RefcountingRelay<CachedData<Value>> {
        return streamMap[key] ?: createAndStoreNewSubjectForKey(key)
    }

    private fun createAndStoreNewSubjectForKey(key: Key): RefcountingRelay<CachedData<Value>> {
        val relay = RefcountingRelay<CachedData<Value>>(key)
        // putIfAbsent makes racing callers share one relay, and the relay built by the losing
        // caller is dropped.
        val existing = streamMap.putIfAbsent(key, relay)

        return existing ?: relay
    }

    fun isEmpty(key: Key): Boolean = !backingMap.containsKey(key)

    /**
     * Only the cached entry is removed, and open streams receive nothing.
     */
    fun clear(key: Key) {
        backingMap.remove(key)
    }

    // Drops its stream from streamMap once the last observer is gone.
    private inner class RefcountingRelay<T : Any>(private val key: Key) : Relay<T>() {
        private val relay = PublishRelay.create<T>()
        override fun accept(value: T) = relay.accept(value)
        override fun hasObservers() = relay.hasObservers()
        /**
         * doFinally runs after each observer terminates or is disposed. Once none remain, the
         * relay leaves streamMap, so a later get or put creates a fresh one.
         */
        override fun subscribeActual(observer: Observer<in T>) = relay.doFinally {
            if (!hasObservers()) {
                streamMap.remove(key)
            }
        }.subscribe(observer)
    }
}
