/*
 * Couples a header with a body string; either may be null.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingMessageDTO (
    val header: DirectMessagingHeaderDTO?,
    val body: String?
)
