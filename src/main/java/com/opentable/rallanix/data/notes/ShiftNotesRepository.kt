/*
 * Fetches shift notes for a restaurant between logical-day start and end times, which
 * DateTimeUtils derives from calendar dates. Single-day lookups use a per-date memory cache: a hit
 * is returned directly, while a miss or forced refresh goes to the network and saves the result
 * under that date. clearCache empties it.
 */
package com.opentable.rallanix.data.notes

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.shift.ShiftNote
import com.opentable.rallanix.utils.DateTimeUtils
import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class ShiftNotesRepository(
    private val network: NotesNetworkStore,
    private val memoryDataStore: MemoryDataCache<LocalDate, List<ShiftNote>>) {

    /**
     * Loads notes from the network, from the start of the logical day [startDay]
     * to the end of the logical day [endDay].
     */
    fun getNotes(startDay: LocalDate, endDay: LocalDate, restaurant: Restaurant): Observable<List<ShiftNote>> {
        // Multi-day range results bypass the memory cache and are never saved to it.
        return network.notes(
                restaurant,
                DateTimeUtils.logicalDayStartTime(startDay),
                DateTimeUtils.logicalDayEndTime(endDay))
    }

    fun notesForLogicalDay(date: LocalDate, restaurant: Restaurant, dontUseCache: Boolean): Observable<List<ShiftNote>> {
        val startDate = DateTimeUtils.logicalDayStartTime(date)
        val endDate = DateTimeUtils.logicalDayEndTime(date)

        // Forcing a refresh skips the cache read, but the network result still overwrites the
        // cached entry for this date.
        if (dontUseCache) {
            return getNetworkObservable(restaurant, startDate, endDate, date)
        }

        val memoryData = memoryDataStore.get(date)
        if (memoryData != null) {
            // Any non-null cached list, even an empty one, is emitted once and completes without a
            // network call.
            return Observable.just(memoryData)
        }

        return getNetworkObservable(restaurant, startDate, endDate, date)
    }

    fun clearCache() {
        memoryDataStore.clear()
    }

    // Network results are saved in the memory cache under the logical day.
    private fun getNetworkObservable(
        restaurant: Restaurant,
        startDate: LocalDateTime,
        endDate: LocalDateTime,
        date: LocalDate): Observable<List<ShiftNote>> =
        network.notes(restaurant, startDate, endDate)
            .doOnNext { memoryDataStore.save(date, it) }
}
