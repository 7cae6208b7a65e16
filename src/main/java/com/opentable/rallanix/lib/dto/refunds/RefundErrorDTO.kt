/*
 * One refund error, with a code, a group, a description and metadata naming a rule.
 */
package com.opentable.rallanix.lib.dto.refunds

data class RefundErrorDTO(
    val code: String,
    val group: String,
    val description: String,
    val metadata: RefundErrorMetadataDTO
)
