/*
 * Wraps VengaApi.getNotes, returning the raw notes DTO for a restaurant and guest without mapping
 * or caching.
 */
package com.opentable.rallanix.data.venga

import com.opentable.rallanix.lib.api.VengaApi
import com.opentable.rallanix.lib.dto.restaurant.VengaNotesDTO
import io.reactivex.Maybe

class VengaNetworkDataStore(private val api: VengaApi) {

    fun getNotes(rid: Long, guestId: String): Maybe<VengaNotesDTO> = api.getNotes(rid, guestId)

}
