/*
 * Wraps the JSON "Policy" object; the property is null when that key is absent or null.
 */
package com.opentable.rallanix.lib.dto.cancellation_policy

import com.google.gson.annotations.SerializedName

data class CancellationPolicyDTO (
    @SerializedName("Policy")
    val policy: PolicyDTO?
)
