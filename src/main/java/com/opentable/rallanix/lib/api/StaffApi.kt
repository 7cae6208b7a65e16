package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.StaffDTO
import com.opentable.rallanix.lib.dto.staff.CreateStaffQueryDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Staff API Service.
 */
interface StaffApi {

  /**
   * Fetch staff members for the venue.
   *
   * @param rid The restaurant ID
   * @param count the page size
   * @param sinceSequenceId the sequence id to sync from
   * @param includeDeleted include deleted records
   *
   * @return The list of Staff
   */
  @GET("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Staff")
  fun syncStaff(@Path("rid") rid: Long, @Query("count") count: Int, @Query("includeDeleted") includeDeleted: Boolean, @Query("sinceSequenceId") sinceSequenceId: Int): Single<List<StaffDTO>>

  /**
   * Same path as syncStaff; POST creates one staff member and emits it.
   */
  @POST("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/Staff")
  fun createStaff(@Path("rid") rid: Long, @Body staff: CreateStaffQueryDTO): Single<StaffDTO>

}
