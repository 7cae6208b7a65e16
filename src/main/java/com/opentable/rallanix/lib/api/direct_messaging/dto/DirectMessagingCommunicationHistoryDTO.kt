/*
 * Pairs the conserved ETags with a nullable list of events.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingCommunicationHistoryDTO(
    val conserved: DirectMessagingConservedDTO? = null,
    val events: List<DirectMessagingEventDTO>? = null
)
