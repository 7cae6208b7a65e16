/*
 * Declares the Retrofit endpoints for listing a restaurant's referrers and adding one; both calls
 * share one path and differ only by HTTP method.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.referral.CreateReferralQueryDTO
import com.opentable.rallanix.lib.dto.referral.ReferralDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Referral API Service.
 */
interface ReferralApi {

  /**
   * Emits the whole list as one value; a non-2xx reply reaches subscribers as an error.
   */
  @GET("/gateway/proxies/referralManagement/user/v1/restaurants/{rid}/referrers")
  fun getReferrals(@Path("rid") rid: Long): Single<List<ReferralDTO>>

  /**
   * The body is serialized by the Retrofit instance's converter, and the reply is parsed as one
   * ReferralDTO.
   */
  @POST("/gateway/proxies/referralManagement/user/v1/restaurants/{rid}/referrers")
  fun createReferral(@Path("rid") rid: Long, @Body body: CreateReferralQueryDTO): Single<ReferralDTO>

}
