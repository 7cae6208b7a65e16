/*
 * Declares a single Retrofit POST that submits a refund request for one reservation's transaction.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.reservation.RequestRefundDTO
import com.opentable.rallanix.lib.dto.reservation.ReservationRefundResponseDTO
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Reservation Refunds API Service.
 */
interface ReservationRefundsApi {

  /**
   * Because the result is wrapped in Response, non-2xx replies arrive as a successful emission
   * carrying the status and error body, so callers must check isSuccessful; only network or
   * parsing failures emit an error. Here rid is a String, unlike the Long used by the other
   * services.
   */
  @POST("/gateway/proxies/owners/reservationService/reservation/v2/payments/restaurants/{rid}/transactions/{reservationId}/refunds")
  fun requestRefund(@Path("rid") rid: String, @Path("reservationId") reservationId: String, @Body dto: RequestRefundDTO): Single<Response<ReservationRefundResponseDTO>>

}
