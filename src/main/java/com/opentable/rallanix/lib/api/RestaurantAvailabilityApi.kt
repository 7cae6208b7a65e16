/*
 * Declares three Retrofit GETs that read availability: for one date and time on an existing
 * reservation, for several party sizes at once, and a v3 query per date and party size.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.availability.AvailabilityForPartySizesDTO
import com.opentable.rallanix.lib.dto.availability.RestaurantAvailabilityDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Availability API Service.
 */
interface RestaurantAvailabilityApi {

  /**
   * date is sent exactly as given, and the confirmation number is sent as a query parameter
   * alongside the reservation id in the path.
   */
  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/reservation/{reservationId}/availability/for-date-time")
  fun getAvailabilityForDateTime(@Path("rid") rid: Long, @Path("reservationId") reservationId: String, @Query("date") date: String, @Query("partySize") partySize: Int, @Query("confirmationNumber") confirmationNumber: Int): Single<RestaurantAvailabilityDTO>

  /**
   * Each party size is repeated as its own query parameter; for example, [2, 4] becomes
   * partySizes=2&partySizes=4.
   */
  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/reservation/{reservationId}/availability/for-party-sizes")
  fun getAvailabilityForPartySizes(@Path("rid") rid: Long, @Path("reservationId") reservationId: String, @Query("date") date: String, @Query("time") time: String, @Query("partySizes") partySizes: Array<Int>, @Query("confirmationNumber") confirmationNumber: Int): Single<AvailabilityForPartySizesDTO>

  /**
   * bookingChannel defaults to "InHouse" when a Kotlin caller omits it, while Java callers must
   * pass it.
   */
  @GET("/gateway/proxies/owners/app/api/restaurant/{rid}/v3/availability")
  fun getAvailabilityV3(@Path("rid") rid: Long, @Query("date") date: String, @Query("partySize") partySize: Int, @Query("bookingChannel") bookingChannel: String = "InHouse"): Single<RestaurantAvailabilityDTO>

}
