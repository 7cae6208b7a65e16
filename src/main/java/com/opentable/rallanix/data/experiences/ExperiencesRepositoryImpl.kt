/*
 * Fulfils the repository contract by asking the factory for the strategy for each rid and
 * delegating to it. The class keeps no state of its own.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn

import io.reactivex.Single

class ExperiencesRepositoryImpl(private val experiencesStrategyFactory: ExperienceDataStrategyFactory) :
    ExperiencesRepository {


    override fun getSingleExperienceVersion(
        rid: Long,
        experienceId: Long,
        version: Int
    ): Single<Experience> {
        return experiencesStrategyFactory
            .getInstance(rid)
            .getSingleExperienceVersion(rid, experienceId, version)
    }

    override fun getExperienceAddOns(
        rid: Long,
        ids: List<String>
    ): Single<List<ExperienceAddOn>> {
        // The raw id list is handed to the strategy unchanged. Building a request DTO is not done
        // here.
        return experiencesStrategyFactory.getInstance(rid)
            .getExperienceAddOns(rid, ids)
    }

    override fun cacheExperiences(
        rid: Long,
        experiences: List<Experience>
    ) {
        // Writes go through the same getInstance(rid) lookup that the reads use.
        experiencesStrategyFactory.getInstance(rid).populateCache(rid, experiences)
    }

    /**
     * Clears through the factory itself, not through a per-restaurant strategy, so it takes no
     * rid.
     */
    override fun clear() {
        experiencesStrategyFactory.clear()
    }

}
