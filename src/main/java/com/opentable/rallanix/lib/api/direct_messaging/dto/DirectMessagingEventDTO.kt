/*
 * Holds one messaging event's fields as nullable strings, with its time kept unparsed.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingEventDTO (
    val activityTimeUTC: String?,
    val sender: String?,
    val channel: String?,
    val templateType: String?,
    val deliveryStatus: String?
)
