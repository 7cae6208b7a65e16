/*
 * Links a participant's type and id to its nullable list of authors.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingParticipantDTO (
    val type: String?,
    val id: Long?,
    val authors: List<DirectMessagingAuthorDTO>?
)
