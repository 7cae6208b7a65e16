/*
 * Declares Retrofit reads for holidays in a date range, a restaurant's availability plan, and a
 * restaurant's block for one shift day.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.shift.AvailabilityDetailsDTO
import com.opentable.rallanix.lib.dto.shift.HolidayDTO
import com.opentable.rallanix.lib.dto.shift.ShiftDayBlockDTO
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Shift API Service.
 */
interface ShiftsApi {

  @GET("/gateway/proxies/owners/venue/umami_venue/api/HolidaysForLocale")
  fun holidaysList(@Query("Locale") locale: String, @Query("StartDate") startDate: String, @Query("endDate") endDateDate: String): Observable<List<HolidayDTO>>

  /**
   * The includeExperiences=true query is fixed in the path, so every request carries it; Retrofit
   * allows this because both placeholders sit before the question mark.
   */
  @GET("/gateway/proxies/aggregator/restaurant/{rid}/availabilityplan/{restaurantSetupId}?includeExperiences=true")
  fun availabilityDetails(@Path("rid") rid: Long, @Path("restaurantSetupId") restaurantSetupId: String): Observable<AvailabilityDetailsDTO>

  /**
   * shiftDay fills a path segment, so its format is whatever the caller supplies.
   */
  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/shiftday/{shiftDay}")
  fun getRestaurantShiftDayBlock(@Path("rid") rid: Long, @Path("shiftDay") shiftDay: String): Single<ShiftDayBlockDTO>

}
