/*
 * Holds a message thread's participants, messages and status fields, all of them nullable.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingMessageThreadDTO (
    val readOnly: Boolean?,
    val gpid: Long?,
    val conserved: DirectMessagingConservedDTO?,
    val participants: List<DirectMessagingParticipantDTO>?,
    val lastMessage: String?,
    val totalMessages: Int?,
    val processingStatus: String?,
    val confirmationNumber: Int?,
    val isReadOnly: Boolean?,
    val version: Int?,
    val messages: List<DirectMessagingMessageDTO>?
)
