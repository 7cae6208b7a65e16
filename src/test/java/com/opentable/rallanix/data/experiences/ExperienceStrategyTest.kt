/*
 * Checks which experience requests reach the network. The API is a proxy that records each method
 * name and fails every call with the offline error. Through the repository, cached versions are
 * served without network calls, while uncached versions and add-ons are requested. After clear,
 * even a previously cached version goes to the network. The mocked strategy answers only from the
 * cache.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.api.RestaurantApi
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException
import java.lang.reflect.Proxy

class ExperienceStrategyTest {

    private val offline = IOException("offline")
    private val networkCalls = mutableListOf<String>()
    /**
     * One handler stands in for every RestaurantApi method, so the recorded names show exactly
     * which calls were attempted.
     */
    private val api = Proxy.newProxyInstance(RestaurantApi::class.java.classLoader, arrayOf(RestaurantApi::class.java)) { _, method, _ ->
        networkCalls += method.name
        Single.error<Any>(offline)
    } as RestaurantApi
    private val cache = ExperiencesInMemoryCache()
    private val experience = Experience(1L, 7L, 2, "Tasting menu", "Six courses")

    @Test
    fun releaseBuildServesCachedVersionsAndFetchesTheRest() {
        // The factory picks the network strategy here, as the recorded API calls below confirm.
        val repository = ExperiencesRepositoryImpl(ExperienceDataStrategyFactory(
            ExperienceMockedDataStrategy(cache),
            ExperienceNetworkDataStrategy(cache, ExperiencesNetworkDataStore(api)),
            BuildHelper()
        ))
        repository.cacheExperiences(1L, listOf(experience))

        assertSame(experience, repository.getSingleExperienceVersion(1L, 7L, 2).blockingGet())
        // Version 2 of experience 7 is cached, so it is returned as the same object with no
        // request made.
        assertTrue(networkCalls.isEmpty())

        repository.getSingleExperienceVersion(1L, 7L, 3).test().assertError(offline)
        repository.getExperienceAddOns(1L, listOf("a1")).test().assertError(offline)
        // Version 3 is not cached, so it is fetched. Add-ons are requested even for an experience
        // that is cached.
        assertEquals(listOf("getRestaurantExperience", "getExperienceAddOns"), networkCalls)

        repository.clear()
        // clear empties the shared cache, so the version served earlier now fails with the offline
        // error.
        repository.getSingleExperienceVersion(1L, 7L, 2).test().assertError(offline)
    }

    @Test
    fun mockedStrategyNeverCallsTheNetwork() {
        val mocked = ExperienceMockedDataStrategy(cache)
        mocked.populateCache(1L, listOf(experience))

        assertSame(experience, mocked.getSingleExperienceVersion(1L, 7L, 2).blockingGet())
        // Experience 8 is not cached, and the mocked strategy reports NoSuchElementException
        // instead of fetching it.
        mocked.getSingleExperienceVersion(1L, 8L, 2).test().assertError(NoSuchElementException::class.java)
        // Add-ons from the mocked strategy are an empty list, not an error.
        assertEquals(emptyList<Any>(), mocked.getExperienceAddOns(1L, listOf("a1")).blockingGet())
        assertTrue(networkCalls.isEmpty())
    }
}
