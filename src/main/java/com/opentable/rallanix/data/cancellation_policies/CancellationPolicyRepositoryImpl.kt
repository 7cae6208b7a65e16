/*
 * Fetches the cancellation policy for one slot through the API and converts the response's policy
 * to the domain type with PolicyMapper, so a response without a policy arrives as an empty
 * Optional.
 */
package com.opentable.rallanix.data.cancellation_policies

import com.opentable.rallanix.data.model.policy.Policy
import com.opentable.rallanix.lib.api.CancellationPoliciesApi
import io.reactivex.Single
import java.util.Optional

class CancellationPolicyRepositoryImpl constructor(
    private val cancellationPoliciesApi: CancellationPoliciesApi,
    private val policyMapper: PolicyMapper
) : CancellationPolicyRepository {

    override fun getPolicies(
        rid: String,
        date: String,
        time: String,
        partySize: Int
    ): Single<Optional<Policy>> {
        // Errors from the API call pass through map to the subscriber unchanged.
        return cancellationPoliciesApi.getCancellationPolicy(rid, date, time, partySize)
            .map { policyMapper.toDomain(it.policy) }
    }
}
