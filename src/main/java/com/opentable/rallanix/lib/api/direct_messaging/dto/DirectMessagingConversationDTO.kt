/*
 * Conversation counts by status plus ETags; each count is nullable, so a missing value stays
 * distinct from zero.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingConversationDTO(
    val conserved: DirectMessagingConservedDTO? = null,
    val totalNew: Int? = null,
    val totalInProgress: Int? = null,
    val totalComplete: Int? = null,
    val totalAll: Int? = null,
    val totalActive: Int? = null
)
