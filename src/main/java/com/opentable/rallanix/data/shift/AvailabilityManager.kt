/*
 * Turns the repository's availability plan into per-day views of one calendar month.
 * restaurantDaysForMonth builds a map from day of month to RestaurantDay, and enabledDaysForMonth
 * reduces that map to the days that are open. When notes are requested, the day map is chained
 * through the current restaurant and then that restaurant's notes for the month, using switchMap.
 * Each new upstream emission therefore replaces the lookup still in flight. availabilityPlan
 * unwraps the same repository stream directly.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.restaurant.availability.RestaurantDay
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.shift.NoteType
import com.opentable.rallanix.data.notes.ShiftNotesManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.utils.DateTimeUtils
import io.reactivex.Observable
import org.threeten.bp.YearMonth

open class AvailabilityManager(private val availabilityRepository: AvailabilityRepository,
                               private val shiftNotesManager: ShiftNotesManager,
                               private val restaurantManager: RestaurantManager) {

    /**
     * Keeps only days that are not closed; for a 30-day month with the 3rd and 4th closed, the set
     * holds 28 day numbers.
     */
    open fun enabledDaysForMonth(month: YearMonth): Observable<Set<Int>> = restaurantDaysForMonth(month)
            .map { dayList ->
                dayList
                        .filterValues { !it.isClosed }
                        .map { it.value.date.dayOfMonth }
                        .toSet()
            }

    open fun restaurantDaysForMonth(month: YearMonth,
                                    needNotesInfo: Boolean = false)
            : Observable<Map<Int, RestaurantDay>> {
        return availabilityRepository
                .availabilityPlan()
                .map {
                    // An error becomes an empty map instead of ending the stream, so subscribers
                    // see no days but keep receiving later plans.
                    when (it) {
                        is Result.SUCCESS -> {
                            // A linked map keeps insertion order, so its keys run from 1 to the
                            // month's last day.
                            val daysTmp = linkedMapOf<Int, RestaurantDay>()
                            var date = month.atDay(1)
                            // The end test is inclusive, so the last day is included; a February
                            // in a leap year yields days 1 to 29.
                            while (DateTimeUtils.isBeforeOrEqual(date, month.atEndOfMonth())) {
                                val day = date.dayOfMonth
                                daysTmp[day] = it.data.getRestaurantDay(date)
                                date = date.plusDays(1)
                            }
                            daysTmp
                        }
                        is Result.ERROR -> emptyMap()
                    }
                }
                .let { restaurantsObservable ->
                    if (needNotesInfo) {
                        restaurantsObservable
                                .switchMap { daysMap ->
                                    this.restaurantManager
                                            .currentRestaurant()
                                            .filter {it is Result.SUCCESS}
                                            .map {
                                                // The filter above guarantees the cast; while the
                                                // restaurant stream yields no success, no days are
                                                // emitted at all.
                                                Pair(daysMap, (it as Result.SUCCESS).data)
                                            }
                                }
                                .switchMap { (daysMap, restaurant) ->
                                    this.shiftNotesManager
                                            .getNotesForMonth(month, restaurant)
                                            .map { notes ->
                                                // Flag days of this month that carry a special-day note
                                                daysMap .apply {
                                                    // The same day objects are changed in place on each
                                                    // notes emission, so flags are cleared first;
                                                    // otherwise a deleted note would leave its day
                                                    // marked.
                                                    values.forEach { day -> day.hasNotes = false }
                                                    notes .forEach {
                                                        val date = DateTimeUtils.logicalDate(it.start)
                                                        // Notes whose logical date falls outside the
                                                        // requested month, or that are not special-day
                                                        // notes, are ignored; the safe call skips days
                                                        // absent from the map.
                                                        if (YearMonth.from(date) == month && it.type == NoteType.SpecialDay) {
                                                            this[date.dayOfMonth]?.hasNotes = true
                                                        }
                                                    }
                                                }
                                            }
                                }
                    } else {
                        restaurantsObservable
                    }
                }
    }

    fun availabilityPlan(): Observable<AvailabilityPlan> = availabilityRepository
            .availabilityPlan()
            .map {
                // Unlike restaurantDaysForMonth, an error here ends the observable with the
                // carried throwable.
                when (it) {
                    is Result.SUCCESS -> it.data
                    is Result.ERROR -> throw it.throwable
                }
            }
}
