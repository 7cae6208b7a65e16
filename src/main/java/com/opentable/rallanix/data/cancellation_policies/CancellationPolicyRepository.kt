/*
 * Contract for fetching the cancellation policy of one restaurant slot, emitted once as a Single
 * holding a possibly empty Optional.
 */
package com.opentable.rallanix.data.cancellation_policies

import com.opentable.rallanix.data.model.policy.Policy
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import java.util.Optional

interface CancellationPolicyRepository {
    @CheckReturnValue
    fun getPolicies(rid: String, date: String, time: String, partySize: Int): Single<Optional<Policy>>
}
