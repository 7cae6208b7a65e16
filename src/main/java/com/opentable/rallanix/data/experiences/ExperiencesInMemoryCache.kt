package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import java.util.concurrent.ConcurrentHashMap

/**
 * Experiences of the availability plans and of single look-ups, kept by rid, experience id and
 * version until the caches are cleared.
 */
class ExperiencesInMemoryCache {

    private val experiences = ConcurrentHashMap<Triple<Long, Long, Int>, Experience>()

    fun save(experiences: List<Experience>) {
        experiences.forEach { this.experiences[Triple(it.rid, it.experienceId, it.version)] = it }
    }

    fun get(rid: Long, experienceId: Long, version: Int): Experience? =
        experiences[Triple(rid, experienceId, version)]

    fun clear() {
        experiences.clear()
    }
}
