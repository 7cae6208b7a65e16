/*
 * Declares one Retrofit GET that fetches visit-spend data for a guest on a given reservation at a
 * restaurant.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.guest.visit_spend.GuestVisitSpendDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Reporting API Service.
 */
interface ReportingApi {

  /**
   * All three values fill path segments and are percent-encoded by Retrofit, so identifiers with
   * reserved characters do not split the path.
   */
  @GET("/gateway/proxies/owners/bff/api/restaurant/{rid}/reservation/{reservationId}/guest/{guestId}/visit-spend")
  fun getGuestVisitSpendData(@Path("rid") rid: Long, @Path("reservationId") reservationId: String, @Path("guestId") guestId: String): Single<GuestVisitSpendDTO>

}
