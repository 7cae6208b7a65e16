/*
 * Implements the repository by passing each call straight to the CRM UI service JSON API, with no
 * caching, mapping or error handling. Callers receive the API's Single unchanged, including its
 * errors.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.lib.api.CrmUiServiceJsonApi
import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO
import com.opentable.rallanix.lib.dto.crm.RestaurantConfigDTO
import io.reactivex.Single
import javax.inject.Inject

/**
 * Constructor injection lets Dagger build this wherever the API is bound.
 */
class ThirdPartyDetailsRepositoryImpl @Inject constructor(
    private val crmUiServiceApi: CrmUiServiceJsonApi,
) : ThirdPartyDetailsRepository {
    override fun fetchThirdPartyData(
        rid: Long,
        guestId: String,
    ): Single<ModularGuestProfileDTO> {
        return crmUiServiceApi.getProfile(rid, guestId)
    }

    override fun fetchConfig(rid: Long): Single<RestaurantConfigDTO> {
        return crmUiServiceApi.getConfig(rid)
    }
}
