/*
 * Extra detail for a RefundErrorDTO that holds a single rule string.
 */
package com.opentable.rallanix.lib.dto.refunds

data class RefundErrorMetadataDTO(
    val rule: String
)
