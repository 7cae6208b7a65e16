/*
 * Declares one Retrofit GET that reads notes for a guest at a restaurant.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.VengaNotesDTO
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The Venga API Service.
 */
interface VengaApi {

  /**
   * Returns Maybe, so subscribers must handle completion without a value as well as success and
   * error.
   */
  @GET("/gateway/proxies/gcProxy/venga/v1/restaurant/{rid}/guest/{guestId}")
  fun getNotes(@Path("rid") rid: Long, @Path("guestId") guestId: String): Maybe<VengaNotesDTO>

}
