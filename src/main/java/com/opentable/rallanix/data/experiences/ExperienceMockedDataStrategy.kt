package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn

import io.reactivex.Single

/**
 * Works from the cache alone and never calls the network: experiences are those populated into
 * the cache, and there are no add-ons.
 */
class ExperienceMockedDataStrategy(private val cache: ExperiencesInMemoryCache) : ExperienceDataStrategy {

    override fun getSingleExperienceVersion(rid: Long, experienceId: Long, version: Int): Single<Experience> =
        cache.get(rid, experienceId, version)?.let { Single.just(it) }
            ?: Single.error(NoSuchElementException("Experience $experienceId v$version of $rid is not cached"))

    override fun getExperienceAddOns(rid: Long, ids: List<String>): Single<List<ExperienceAddOn>> =
        Single.just(emptyList())

    override fun populateCache(rid: Long, experiences: List<Experience>) = cache.save(experiences)

    override fun clear() = cache.clear()
}
