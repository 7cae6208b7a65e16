/*
 * Gets auto tags for a restaurant's guests, either from the server or, when the experiment flag is
 * on, from fixed mock DTOs, then maps the DTOs to Tags.
 */
package com.opentable.rallanix.features.tags.model

import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.lib.api.AutoTagApi
import com.opentable.rallanix.lib.dto.tag.AutoTagDTO
import com.opentable.rallanix.lib.dto.tag.AutoTagRequestDTO
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Single

/**
 * auto tag repository implementation
 */
class AutoTagRepositoryImpl(
    private val experimentConfig: ExperimentConfig,
    private val autoTagApi: AutoTagApi,
    private val mapper: AutoTagMapper
) : AutoTagRepository {

    /**
     * Retrieve AutoTags for a particular restaurant
     */
    override fun getAutoTags(restaurant: Restaurant, guestsIds: List<String>): Single<List<Tag>> {

        val isExperimentActive = experimentConfig.isExperimentEnabled(ExperimentNames.AUTO_TAGS_MOCK_REPOSITORY)
        // When the flag is enabled, guestsIds and the restaurant are ignored and the same three
        // mock entries come back on every call.
        val autoTagsSingle: Single<List<AutoTagDTO>> = when (isExperimentActive) {

            // call the auto tags endpoint on the server
            false -> autoTagApi.getAutoTags(AutoTagRequestDTO(guestsIds), restaurant.rid)

            // return mocked objects
            else -> Single.just(Mocks.autoTagsDTO())
        }

        // An exception thrown by the mapper surfaces as an error of the returned Single.
        return autoTagsSingle.map { mapper.mapToTags(it) }
    }
}
