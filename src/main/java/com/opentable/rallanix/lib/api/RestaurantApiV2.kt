/*
 * Declares one Retrofit GET that lists the restaurants available to a user, narrowed by the given
 * flags.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.UserRestaurantDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Restaurant V2 API Service.
 */
interface RestaurantApiV2 {

  /**
   * Each element of products becomes its own products query parameter, and an empty array sends
   * none.
   */
  @GET("/gateway/proxies/aggregator/user/0/restaurants")
  fun getUserRestaurants(@Query("includelockedoutrestaurants") includeLockedOutRestaurants: Boolean, @Query("products") products: Array<String>, @Query("filterpermissions") filterPermissions: String): Single<List<UserRestaurantDTO>>

}
