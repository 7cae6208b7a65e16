package com.opentable.rallanix.lib.dto.experiences

/**
 * Unlike its sibling DTOs it has no SerializedName keys; both fields are non-null.
 */
data class CancellationPolicyViolationDTO(
    var title: String,
    var body: String,
)
