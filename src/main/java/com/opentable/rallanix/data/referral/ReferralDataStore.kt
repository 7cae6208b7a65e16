/*
 * Fetches and creates referrals for a restaurant id through ReferralApi, running the call on the
 * IO scheduler and converting the returned transfer objects into domain Referral values with
 * ReferralMapper.
 */
package com.opentable.rallanix.data.referral

import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.referral.CreateReferralQuery
import com.opentable.rallanix.data.model.referral.Referral
import com.opentable.rallanix.lib.api.ReferralApi
import io.reactivex.Single

class ReferralDataStore(
        private val referralApi: ReferralApi,
        private val referralMapper: ReferralMapper,
        private val rxSchedulers: RxSchedulers
) {
    fun getReferrals(rid: Long): Single<List<Referral>> {

        // A failed request skips the map step and reaches the subscriber as an error.
        return referralApi.getReferrals(rid)
            .subscribeOn(rxSchedulers.ioScheduler)
            .map(referralMapper::toReferralList)
    }

    fun createReferral(rid: Long, query: CreateReferralQuery): Single<Referral> {

        // The query is converted when createReferral is called, not when the Single is subscribed.
        return referralApi.createReferral(rid, referralMapper.toRemoteReferralQuery(query))
            .subscribeOn(rxSchedulers.ioScheduler)
            .map(referralMapper::toReferral)
    }
}
