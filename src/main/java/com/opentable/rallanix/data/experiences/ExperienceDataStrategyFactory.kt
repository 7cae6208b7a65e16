package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.helpers.BuildHelper

/**
 * Picks the strategy that serves a restaurant's experiences: debug builds work from the cache
 * alone, release builds go to the network.
 */
class ExperienceDataStrategyFactory(
    private val mockedDataStrategy: ExperienceMockedDataStrategy,
    private val networkDataStrategy: ExperienceNetworkDataStrategy,
    private val buildHelper: BuildHelper
) {

    fun getInstance(rid: Long): ExperienceDataStrategy =
        if (buildHelper.isDebug()) mockedDataStrategy else networkDataStrategy

    fun clear() {
        mockedDataStrategy.clear()
        networkDataStrategy.clear()
    }
}
