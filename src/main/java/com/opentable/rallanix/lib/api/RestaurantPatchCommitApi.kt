/*
 * Declares one Retrofit PATCH that sends a batch of restaurant commits and returns the server's
 * result.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPatchCommitQueryDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * The Restaurant PATCH Commit API Service.
 */
interface RestaurantPatchCommitApi {

  /**
   * Although the method is named put, the request uses PATCH, and the query DTO is serialized as
   * the request body.
   */
  @PATCH("/gateway/proxies/ownersApp/api/restaurant/{rid}/commits")
  fun putRestaurantCommits(@Path("rid") rid: Long, @Body restaurantPatchCommitQuery: RestaurantPatchCommitQueryDTO): Single<RestaurantPatchCommitDTO>

}
