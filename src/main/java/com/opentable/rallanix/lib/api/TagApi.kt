/*
 * Declares Retrofit reads for a restaurant's tags and for the global tag list.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.tag.GlobalTagDTO
import com.opentable.rallanix.lib.dto.tag.RestaurantTagDTO
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Tag API Service.
 */
interface TagApi {

  /**
   * count, includeDeleted and sinceSequenceId are always sent as query parameters, matching the
   * query shape of StaffApi.syncStaff.
   */
  @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Tag")
  fun getRestaurantTags(@Path("rid") rid: Long, @Query("count") count: Int, @Query("includeDeleted") includeDeleted: Boolean, @Query("sinceSequenceId") sinceSequenceId: Int): Observable<List<RestaurantTagDTO>>

  /**
   * The request carries no restaurant id or parameters.
   */
  @GET("/gateway/proxies/owners/venue/umami_venue/api/Tag")
  fun getGlobalTags(): Observable<List<GlobalTagDTO>>

}
