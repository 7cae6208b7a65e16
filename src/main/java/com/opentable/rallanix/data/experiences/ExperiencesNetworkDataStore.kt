/*
 * Fetches experiences and add-ons from RestaurantApi and converts each response with
 * ExperiencesMapper. Each method returns the API's Single with a map step added. Mapping therefore
 * runs when the response arrives, and a mapping exception reaches the subscriber as an error.
 */
package com.opentable.rallanix.data.experiences

import com.opentable.rallanix.data.model.experiences.Experience
import com.opentable.rallanix.data.model.experiences.ExperienceAddOn
import com.opentable.rallanix.lib.api.RestaurantApi
import com.opentable.rallanix.lib.dto.experiences.ExperienceAddOnsRequestDTO

import io.reactivex.Single

class ExperiencesNetworkDataStore constructor(private val restaurantApi: RestaurantApi) {

    /**
     * version may be null and is passed to the API unchanged.
     */
    fun getRestaurantExperience(
        rid: Long,
        experienceId: Long,
        version: Int?,
        launguageCode: String
    ): Single<Experience> {
        return restaurantApi
            .getRestaurantExperience(rid, experienceId, version, launguageCode)
            .map(ExperiencesMapper.Companion::mapExperience)
    }

    /**
     * The request DTO is forwarded exactly as received, and the response items are turned into a
     * list of add-ons.
     */
    fun getExperienceAddOns(rid: Long, query: ExperienceAddOnsRequestDTO): Single<List<ExperienceAddOn>> {
        return restaurantApi
            .getExperienceAddOns(rid, query)
            .map(ExperiencesMapper.Companion::mapExperienceAddOn)
    }

}
