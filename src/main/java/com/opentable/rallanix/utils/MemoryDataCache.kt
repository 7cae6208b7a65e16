/*
 * In-memory cache whose entries expire after a TTL in minutes, three by default; get checks
 * staleness lazily, evicting the entry and returning null.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.CachedData
import org.threeten.bp.Duration

private const val CACHE_TTL_MINUTES = 3L

class MemoryDataCache<K, V> {
    private val cache: MutableMap<K, CachedData<V>> = mutableMapOf()

    private var cacheTtl: Long = CACHE_TTL_MINUTES

    /**
     * Affects only later saves, since each entry fixes its duration when saved.
     */
    fun setCacheTtlMinutes(cacheTtlMinutes: Long) {
        this.cacheTtl = cacheTtlMinutes
    }

    fun save(key: K, value: V) {
        cache[key] = CachedData(value, Duration.ofMinutes(cacheTtl))
    }

    fun get(key: K): V? = cache[key]?.let { cachedData ->
        if (cachedData.isStale()) {
            cache.remove(key)
            return@let null
        }
        return@let cachedData.value
    }

    fun clear() {
        cache.clear()
    }
}
