/*
 * Declares the Retrofit endpoints for reading restaurant data: the full record and its minimal,
 * access, configuration, policy and diner-profile views, guest statistics and reservation
 * summaries, experiences and their add-ons, and a paged restaurant search. Each call stands alone
 * and needs neither the result nor the prior completion of another. Most calls return Single,
 * while the two guest calls return Observable, which emits one value and completes.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnResponseDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnsRequestDTO
import com.opentable.rallanix.lib.dto.experiences.ExperienceDTO
import com.opentable.rallanix.lib.dto.restaurant.MinimalRestaurantDTO
import com.opentable.rallanix.lib.dto.restaurant.ReservationStatisticsDTO
import com.opentable.rallanix.lib.dto.restaurant.ReservationSummaryDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantAccessDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantConfigurationDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPoliciesDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantSearchResultsDTO
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Restaurant API Service.
 */
interface RestaurantApi {

  /**
   * This read uses POST so the add-on query can travel as a request body, which the Retrofit
   * instance's converter serializes.
   */
  @POST("/gateway/proxies/promotedInventoryExperiences/v1/restaurants/{rid}/add-ons")
  fun getExperienceAddOns(@Path("rid") rid: Long, @Body query: ExperienceAddOnsRequestDTO): Single<ExperienceAddOnResponseDTO>

  /**
   * rid fills the path while contextRid is sent separately as the context_rid query parameter, so
   * the two may differ.
   */
  @GET("/gateway/proxies/aggregator/guestReservationStatistics/{rid}/{guestId}")
  fun getGuestReservationStatistics(@Path("rid") rid: Long, @Path("guestId") guestId: String, @Query("context_rid") contextRid: Long): Observable<ReservationStatisticsDTO>

  @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Guest/{guestid}/ReservationSummaries")
  fun getGuestReservationSummaries(@Path("rid") rid: Long, @Path("guestid") guestId: String): Observable<List<ReservationSummaryDTO>>

  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/aggregate/minimal")
  fun getMinimalRestaurant(@Path("rid") rid: Long): Single<MinimalRestaurantDTO>

  @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}")
  fun getRestaurant(@Path("rid") rid: Long): Single<RestaurantDTO>

  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/access")
  fun getRestaurantAccess(@Path("rid") rid: Long): Single<RestaurantAccessDTO>

  @GET("/gateway/proxies/ownersApp/api/restaurant/{rid}/configuration")
  fun getRestaurantConfiguration(@Path("rid") rid: Long): Single<RestaurantConfigurationDTO>

  @GET("/gateway/proxies/aggregator/restaurantProfileFeatures/{rid}")
  fun getRestaurantDinerProfile(@Path("rid") rid: Long): Single<RestaurantDinerProfileDTO>

  /**
   * A null version is left out of the query string entirely, and acceptLanguage is always sent as
   * the Accept-Language header because it is non-null.
   */
  @GET("/gateway/proxies/promotedInventoryExperiences/v1/restaurants/{rid}/experiences/{experienceId}")
  fun getRestaurantExperience(@Path("rid") rid: Long, @Path("experienceId") experienceId: Long, @Query("version") version: Int?, @Header(HEADER_ACCEPT_LANGUAGE) acceptLanguage: String): Single<ExperienceDTO>

  @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Policies")
  fun getRestaurantPolicies(@Path("rid") rid: Long): Single<RestaurantPoliciesDTO>

  /**
   * pageIndex defaults to 0 for Kotlin callers that omit it, so the first page is requested; Java
   * callers must pass it explicitly.
   */
  @GET("/gateway/proxies/ownersApp/api/search/restaurants")
  fun getRestaurantRestaurantSearch(@Query("query") query: String, @Query("pageIndex") pageIndex: Int = 0): Single<RestaurantSearchResultsDTO>

  companion object {
    // Private to the companion but still usable in the interface's annotations, which keeps the
    // header name in one place.
    private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
  }

}
