/*
 * Pairs a numeric id with a type string; either may be null.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingFromDTO (
    val id: Long?,
    val type: String?
)
