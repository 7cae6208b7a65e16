/*
 * Forwards referral reads and creation to ReferralDataStore unchanged, giving ReferralManager one
 * entry to the data layer without reaching the API or mapper.
 */
package com.opentable.rallanix.data.referral

import com.opentable.rallanix.data.model.referral.CreateReferralQuery
import com.opentable.rallanix.data.model.referral.Referral
import io.reactivex.Single

class ReferralRepository(private val referralDataStore: ReferralDataStore) {

    fun getReferrals(rid: Long) : Single<List<Referral>> {

        return referralDataStore
                .getReferrals(rid)
    }

    fun createReferral(rid: Long, query: CreateReferralQuery) : Single<Referral> {
        return referralDataStore.createReferral(rid, query)
    }
}
