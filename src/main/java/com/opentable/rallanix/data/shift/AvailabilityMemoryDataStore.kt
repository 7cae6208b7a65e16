/*
 * Keeps availability plans in memory, keyed by plan id, each wrapped with a ten-minute lifetime;
 * saving a plan with an existing id replaces the earlier entry.
 */
package com.opentable.rallanix.data.shift

import com.opentable.rallanix.data.CachedData
import com.opentable.rallanix.data.model.restaurant.availabilityplan.AvailabilityPlan
import org.threeten.bp.Duration

private const val cacheTTLMinutes = 10

class AvailabilityMemoryDataStore {

    private val cache: MutableMap<String, CachedData<AvailabilityPlan>> = hashMapOf()

    /**
     * Gives null for an unknown id and returns the stored entry without checking its age.
     */
    fun getAvailabilityPlan(id: String): CachedData<AvailabilityPlan>? = cache[id]

    fun saveAvailabilityPlan(availabilityPlan: AvailabilityPlan) {
        cache[availabilityPlan.availabilityPlanId] =
                CachedData(availabilityPlan, Duration.ofMinutes(cacheTTLMinutes.toLong()))
    }

    fun clear() = cache.clear()
}
