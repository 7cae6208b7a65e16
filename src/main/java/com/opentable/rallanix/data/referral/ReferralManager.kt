/*
 * Passes referral reads straight to ReferralRepository; for creation it first resolves the current
 * restaurant from RestaurantManager, so the new referral goes to that restaurant's rid.
 */
package com.opentable.rallanix.data.referral

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.referral.CreateReferralQuery
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import io.reactivex.Single

class ReferralManager(private val restaurantManager: RestaurantManager,
                      private val referralRepository: ReferralRepository) {
    fun getReferrals(rid: Long) : Single<List<Referral>> {
        return referralRepository.getReferrals(rid)
    }

    fun createReferral(query: CreateReferralQuery) : Single<Referral> {
        // Results other than SUCCESS are skipped, and the first SUCCESS supplies the rid. If the
        // stream completes without one, firstOrError fails with NoSuchElementException.
        return restaurantManager
                .currentRestaurant()
                .filter { it is Result.SUCCESS }
                .map { (it as Result.SUCCESS).data as Restaurant }
                .firstOrError()
                .flatMap {
                    referralRepository.createReferral(it.rid, query)
                }
    }
}
