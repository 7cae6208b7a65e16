/*
 * Declares Retrofit endpoints that read reservations for a business day, one reservation or its
 * history, and remove a stored card from a reservation. Every URL comes from a private file-level
 * constant, and the constants share one route prefix. Top-level const values may be referenced
 * before their declaration, which is why the two constants declared after the interface still
 * compile.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.reservation.RemoveCreditCardRequestDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationHistoryDTO
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Path
import retrofit2.http.Query

/** Constant for URL path. */
private const val URL_PATH = "/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Reservation"

/** Constant for URL path of reservation history. */
private const val URL_PATH_HISTORY = "/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Reservation/{resid}/History"

/**
 * The Reservations API Service.
 */
interface ReservationsApi {

  /**
   * The Boolean is sent as "true" or "false", and date is sent exactly as given, so the caller
   * owns its format.
   */
  @GET(URL_PATH)
  fun forBusinessDay(@Path("rid") rid: Long, @Query("businessDay") date: String, @Query("includeGuest") includeGuest: Boolean): Single<List<ReservationDTO>>

  /**
   * Unlike the other reads here, this returns an Observable, which for a Retrofit call emits one
   * list and then completes.
   */
  @GET(URL_PATH_HISTORY)
  fun getReservationHistory(@Path("rid") rid: Long, @Path("resid") resid: String): Observable<List<ReservationHistoryDTO>>

  @GET(URL_PATH_RESERVATION_ID)
  fun getReservationById(@Path("rid") rid: Long, @Path("resid") resid: String): Single<ReservationDTO>

  @HTTP(method = "DELETE", path = URL_PATH_REMOVE_CREDIT_CARD, hasBody = true)
  fun deleteCreditCard(@Path("rid") rid: Long, @Path("reservationId") reservationId: String, @Body removeCreditCardBody: RemoveCreditCardRequestDTO): Completable
}

/** Constant for URL path of credit card removal. */
private const val URL_PATH_REMOVE_CREDIT_CARD = "/gateway/proxies/ownersApp/api/restaurant/{rid}/reservation/{reservationId}/credit-card"

/** Constant for URL path of a single reservation. */
private const val URL_PATH_RESERVATION_ID = "/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Reservation/{resid}"
