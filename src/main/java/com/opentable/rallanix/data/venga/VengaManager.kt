/*
 * Passes note lookups and cache clearing straight to VengaRepository with no logic of its own.
 */
package com.opentable.rallanix.data.venga

import io.reactivex.Maybe

class VengaManager(private val vengaRepository: VengaRepository) {

    fun getNotes(rid: Long, guestId: String): Maybe<VengaViewModel> = vengaRepository.getNotes(rid, guestId)

    fun clearCache() = vengaRepository.clearCache()

}
