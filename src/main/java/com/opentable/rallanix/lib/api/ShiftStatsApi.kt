/*
 * Declares one Retrofit GET that returns reservation statistics summarized by shift and day of
 * week for a date range.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.shift.ShiftStatsDTO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Shift Stats API Service.
 */
interface ShiftStatsApi {

  /**
   * Here rid goes in the query string, not the path, and the start and end strings are sent as
   * given.
   */
  @GET("/gateway/proxies/datasourceCovers/api/v1/reservations/summary_by_shift_dow/")
  fun shiftStats(@Query("rid") rid: Long, @Query("startDateTime") start: String, @Query("endDateTime") end: String): Observable<ShiftStatsDTO>

}
