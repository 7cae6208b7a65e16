/*
 * Pairs a value with a time-to-live; it is stale only once strictly past creation plus ttl.
 */
package com.opentable.rallanix.data

import org.threeten.bp.Duration
import org.threeten.bp.Instant

data class CachedData<out T>(
    val value: T,
    val ttl: Duration
) {
    /**
     * Declared outside the constructor, so equals ignores it and copy restamps it with the current
     * time.
     */
    var createdAt: Instant = Instant.now(cacheDataClock)

    fun isStale(): Boolean = createdAt.plus(ttl).isBefore(Instant.now(cacheDataClock))
}
