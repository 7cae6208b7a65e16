/*
 * Checks ObservableStore and MemoryDataCache against the shared cacheDataClock. @Before fixes that
 * clock at [start] and @After restores it. ObservableStore replays the latest value for a key to
 * new subscribers. Clearing a key drops the value but keeps open streams. Once all observers
 * leave, the stream itself goes.
 */
package com.opentable.rallanix.data.store

import com.opentable.rallanix.data.cacheDataClock
import com.opentable.rallanix.utils.MemoryDataCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

class StoresTest {
    private val start = Instant.parse("2026-01-01T10:00:00Z")
    /**
     * Read at construction, before fixClock runs, so restoreClock puts back the clock other tests
     * expect.
     */
    private val savedClock = cacheDataClock

    @Before
    fun fixClock() {
        cacheDataClock = Clock.fixed(start, ZoneOffset.UTC)
    }

    @After
    fun restoreClock() {
        cacheDataClock = savedClock
    }

    @Test
    fun observableStoreReplaysCachedValueAndKeepsStreamsAcrossClear() {
        // Values are keyed by the first element of the pair, with a five-minute duration.
        val store = ObservableStore<Long, Pair<Long, String>>({ it.first }, Duration.ofMinutes(5))
        // Subscribed before any put, so it gets nothing until the first value arrives.
        val early = store.get(1L).map { it.value.second }.test()

        store.put(1L to "first")
        store.put(2L to "other key")
        // The put for key 2 does not reach key 1's stream.
        early.assertValues("first")

        // A later subscriber gets the cached entry first, then later puts.
        val late = store.get(1L).map { it.value.second }.test()
        store.put(1L to "second")
        late.assertValues("first", "second")

        // clear drops the cached value only: the open streams still get new puts.
        store.clear(1L)
        assertTrue(store.isEmpty(1L))
        assertNull(store.getOnce(1L))
        // After clear, a new subscriber gets no replay.
        store.get(1L).test().assertNoValues()
        store.put(1L to "third")
        early.assertValues("first", "second", "third")

        // Once every observer is gone the stream is dropped; a new one is made on demand.
        early.dispose()
        late.dispose()
        val again = store.get(1L).map { it.value.second }.test()
        store.put(1L to "fourth")
        // "third" is replayed after both disposals, so dropping the stream kept the cached value.
        again.assertValues("third", "fourth")
    }

    @Test
    fun memoryDataCacheDropsEntriesOnceStale() {
        val cache = MemoryDataCache<String, Int>()
        cache.save("a", 1)
        // "a" was saved under the default TTL and "b" under ten minutes. Four minutes later only
        // "b" remains, so the default TTL is at most four minutes, and each entry keeps the TTL in
        // effect when it was saved.
        cache.setCacheTtlMinutes(10)
        cache.save("b", 2)

        cacheDataClock = Clock.fixed(start.plus(Duration.ofMinutes(4)), ZoneOffset.UTC)
        assertNull(cache.get("a"))
        assertEquals(2, cache.get("b"))

        // clear removes unexpired entries too.
        cache.clear()
        assertNull(cache.get("b"))
    }
}
