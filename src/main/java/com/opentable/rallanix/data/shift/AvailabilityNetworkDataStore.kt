/*
 * Loads a restaurant's availability details, holidays, shift day blocks and shift statistics from
 * two injected APIs, and builds domain models from some of them. availabilityPlan runs the details
 * and holiday requests together and maps their pair into an AvailabilityPlan. The class holds no
 * state besides the two API clients.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlanMapper
import com.opentable.rallanix.data.model.shift.Shift
import com.opentable.rallanix.data.model.shift.ShiftStats
import com.opentable.rallanix.lib.api.ShiftStatsApi
import com.opentable.rallanix.lib.api.ShiftsApi
import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO
import com.opentable.rallanix.lib.dto.shift.HolidayDTO
import com.opentable.rallanix.lib.dto.shift.ShiftDayBlockDTO

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import org.threeten.bp.LocalDate
import org.threeten.bp.Year

private const val DEFAULT_LOCALE = "en-US"

class AvailabilityNetworkDataStore(private val shiftsApi: ShiftsApi, private val shiftStatsApi: ShiftStatsApi) {

    fun availabilityDetailsDTO(restaurant: Restaurant): Observable<AvailabilityDetailsDTO> {
        val rid = restaurant.rid
        // The !! throws NullPointerException when the restaurant has no availability plan id, so
        // callers must only pass restaurants that have one.
        val availabilityPlanId = restaurant.availabilityPlanId!!
        return shiftsApi.availabilityDetails(rid, availabilityPlanId)
    }

    fun holidaysList(restaurant: Restaurant): Observable<List<HolidayDTO>> {
        // Holidays from three years back through three years ahead
        val startDate = LocalDate.of(Year.now().value - 3, 1, 1)
        // With current year Y, the range runs from January 1 of Y-3 to December 31 of Y+3, which
        // is seven full calendar years.
        val endDate = LocalDate.of(Year.now().value + 3, 12, 31)
        val locale = restaurant.locale ?: DEFAULT_LOCALE
        // LocalDate.toString gives ISO-8601 text in the form yyyy-MM-dd.
        val startDateText = startDate.toString()
        val endDateText = endDate.toString()
        return shiftsApi.holidaysList(locale, startDateText, endDateText)
    }

    fun shiftDayBlocks(shiftDay: String, rid: Long): Single<ShiftDayBlockDTO> {
        return shiftsApi.getRestaurantShiftDayBlock(rid = rid, shiftDay = shiftDay)
    }

    fun availabilityPlan(restaurant: Restaurant): Single<AvailabilityPlan> {
        // zip pairs the two streams' emissions in order. firstOrError keeps only the first pair,
        // and it emits NoSuchElementException if either stream completes without emitting.
        return Observable.zip(availabilityDetailsDTO(restaurant), holidaysList(restaurant),
            BiFunction<AvailabilityDetailsDTO, List<HolidayDTO>, AvailabilityPlan> { t1, t2 ->
                AvailabilityPlanMapper(restaurant).apply(t1, t2)
            }).firstOrError()
    }

    fun shiftStats(shift: Shift): Observable<ShiftStats> {
        return shiftStatsApi.shiftStats(rid = shift.restaurant.rid,
            start = shift.startTime.toString(),
            end = shift.endTime.toString())
            .map {
                // Only the average covers and average parties from the response data are kept.
                ShiftStats(it.data.average_covers, it.data.average_parties)
            }
    }
}
