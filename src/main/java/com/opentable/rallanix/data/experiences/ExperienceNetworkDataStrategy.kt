/*
 * Cache-first source for single experience versions, sharing the cache that populateCache fills,
 * while add-on lists always go to the network and are never cached.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn
import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnsRequestDTO

import io.reactivex.Single
import java.util.Locale

/**
 * Serves an experience version from the cache when it holds it, else fetches it and caches it.
 */
class ExperienceNetworkDataStrategy(
    private val cache: ExperiencesInMemoryCache,
    private val experiencesNetworkDataStore: ExperiencesNetworkDataStore
) : ExperienceDataStrategy {

    override fun getSingleExperienceVersion(rid: Long, experienceId: Long, version: Int): Single<Experience> {
        val cached = cache.get(rid, experienceId, version)
        // The device language, such as "en", is sent to the network but is not part of the cache
        // key, so a version cached under one locale is returned after the locale changes; a failed
        // fetch caches nothing and passes its error on.
        return if (cached != null) Single.just(cached) else experiencesNetworkDataStore
            .getRestaurantExperience(rid, experienceId, version, Locale.getDefault().language)
            .doOnSuccess { cache.save(listOf(it)) }
    }

    override fun getExperienceAddOns(rid: Long, ids: List<String>): Single<List<ExperienceAddOn>> =
        experiencesNetworkDataStore.getExperienceAddOns(rid, ExperienceAddOnsRequestDTO(ids))

    override fun populateCache(rid: Long, experiences: List<Experience>) = cache.save(experiences)

    override fun clear() = cache.clear()
}
