/*
 * Declares Retrofit calls that create a slot lock for a restaurant and delete one by id.
 */
package com.opentable.rallanix.lib.api

import com.opentable.rallanix.lib.dto.restaurant.SlotLockDTO
import com.opentable.rallanix.lib.dto.slot_lock.SlotLockQueryDTO
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The Slot Lock API Service.
 */
interface SlotLockApi {

  /**
   * Completable discards any response body and reports only success or failure.
   */
  @DELETE("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/SlotLock/{id}")
  fun deleteSlotLock(@Path("rid") rid: Long, @Path("id") id: String): Completable

  /**
   * Returns the lock as the server reports it after creation.
   */
  @POST("/gateway/proxies/owners/venue/umami_venue/api/v4/Restaurant/{rid}/SlotLock")
  fun createSlotLock(@Path("rid") rid: Long, @Body slotlock: SlotLockQueryDTO): Single<SlotLockDTO>

}
