/*
 * Declares Retrofit GETs for a restaurant's reviews and their summary, both built from
 * file-private path constants.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantReviewsSummaryDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** URL constant for reviews **/
private const val URL_PATH_REVIEWS = "/gateway/proxies/ownersApp/api/restaurant/{rid}/reviews"

/** URL constant for reviews summary **/
private const val URL_PATH_REVIEWS_SUMMARY = "/gateway/proxies/ownersApp/api/restaurant/{rid}/reviews/summary"

/**
 * The Reviews API Service.
 */
interface ReviewsApi {

  /**
   * All four filters are always sent; includeStars is passed as a caller-built string, while
   * includeRatingsOnly is rendered as "true" or "false".
   */
  @GET(URL_PATH_REVIEWS)
  fun getReviews(@Path("rid") rid: Long, @Query("dateFilter") dateFilter: String, @Query("includeStars") includeStars: String, @Query("includeRatingsOnly") includeRatingsOnly: Boolean, @Query("sortBy") sortBy: String): Single<RestaurantReviewsDTO>

  /**
   * Takes only the path id, so the summary cannot be filtered the way getReviews is.
   */
  @GET(URL_PATH_REVIEWS_SUMMARY)
  fun getReviewsSummary(@Path("rid") rid: Long): Single<RestaurantReviewsSummaryDTO>

}
