/*
 * Common contract of the mocked and network strategies: load one experience version or a list of
 * add-ons as a Single, seed the cache, and empty it.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn

import io.reactivex.Single

interface ExperienceDataStrategy {

    fun getSingleExperienceVersion(rid: Long, experienceId: Long, version: Int): Single<Experience>

    fun getExperienceAddOns(rid: Long, ids: List<String>): Single<List<ExperienceAddOn>>

    fun populateCache(rid: Long, experiences: List<Experience>)

    fun clear()
}
