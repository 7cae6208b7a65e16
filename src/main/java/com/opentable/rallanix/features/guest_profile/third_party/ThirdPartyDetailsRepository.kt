/*
 * Declares the two remote reads this feature needs: a guest profile by rid and guest id, and a
 * configuration by rid, each as a Single.
 */
package com.opentable.rallanix.features.guest_profile.third_party

import com.opentable.rallanix.lib.dto.crm.ModularGuestProfileDTO
import com.opentable.rallanix.lib.dto.crm.RestaurantConfigDTO
import io.reactivex.Single

interface ThirdPartyDetailsRepository {
    fun fetchThirdPartyData(rid: Long, guestId: String): Single<ModularGuestProfileDTO>
    fun fetchConfig(rid: Long): Single<RestaurantConfigDTO>
}
