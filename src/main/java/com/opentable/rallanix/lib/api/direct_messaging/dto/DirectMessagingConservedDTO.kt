/*
 * Holds two ETag strings, one for communications and one for their history, both nullable.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingConservedDTO(
    val commsETag: String? = null,
    val commsHistoryETag: String? = null
)
