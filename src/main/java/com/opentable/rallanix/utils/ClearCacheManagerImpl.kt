/*
 * Clears the app's cached data in one call by handing off to the reservation, shift and Venga
 * managers and the in-memory experiences cache it is given.
 */
package com.opentable.rallanix.utils

import com.opentable.rallanix.data.experiences.ExperiencesInMemoryCache
import com.opentable.rallanix.data.shift.ShiftManager
import com.opentable.rallanix.data.venga.VengaManager
import com.opentable.rallanix.lib.core.ClearCacheManager
import com.opentable.rallanix.lib.reservation_stream.ReservationManager

class ClearCacheManagerImpl(
        private val reservationManager: ReservationManager,
        private val shiftManager: ShiftManager,
        private val vengaManager: VengaManager,
        private val experiencesInMemoryCache: ExperiencesInMemoryCache
): ClearCacheManager {

    /**
     * The caches are cleared in turn, so if one call throws, the caches after it are left
     * uncleared.
     */
    override fun clearCache() {
        reservationManager.clearCache()
        shiftManager.clearCache()
        vengaManager.clearCache()
        experiencesInMemoryCache.clear()
    }
}
