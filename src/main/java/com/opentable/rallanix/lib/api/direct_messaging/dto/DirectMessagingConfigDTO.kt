/*
 * Direct-messaging settings for one rid: enabled defaults to false and rid to 0, while the polling
 * intervals and page limit default to null.
 */
package com.opentable.rallanix.lib.api.direct_messaging.dto

data class DirectMessagingConfigDTO(
    val rid: Long = 0L,
    val countryCode: String? = null,
    val enabled: Boolean = false,
    val messagePollingInterval: Long? = null,
    val convoPollingInterval: Long? = null,
    val notifPollingInterval: Long? = null,
    val timezone: String? = null,
    val inboxPageLimit: Int? = null
)
