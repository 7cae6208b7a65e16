/*
 * Serves Venga notes per guest from a 30-minute memory cache, falling back to the network and
 * mapping the DTO into a VengaViewModel. Found and empty results are both cached.
 */
package com.opentable.rallanix.data.venga

import com.opentable.rallanix.utils.MemoryDataCache
import io.reactivex.Maybe

private const val CACHE_TTL_MINUTES = 30L

class VengaRepository(private val networkDataStore: VengaNetworkDataStore,
                      private val memoryDataStore: MemoryDataCache<String, VengaViewModel>,
                      private val vengaNotesMapper: VengaNotesMapper) {

    init {
        memoryDataStore.setCacheTtlMinutes(CACHE_TTL_MINUTES)
    }


    fun getNotes(rid: Long, guestId: String): Maybe<VengaViewModel> {
        // The cache is keyed by guestId alone, so a cached guest returns the same model whatever
        // rid is passed.
        return memoryDataStore.get(guestId)?.let { Maybe.just(it) } ?:
                networkDataStore.getNotes(rid, guestId)
                        .map { vengaNotesMapper.from(it) }
                        .doOnSuccess { memoryDataStore.save(guestId, it) }
                        // No notes returned: cache an empty model for this guest
                        .doOnComplete { memoryDataStore.save(guestId, VengaViewModel.empty()) }
    }

    fun clearCache() = memoryDataStore.clear()

}
