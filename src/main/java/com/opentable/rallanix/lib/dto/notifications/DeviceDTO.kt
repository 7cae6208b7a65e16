/*
 * Immutable record of one device token plus the bundle, type, client, locale and user strings.
 */
package com.opentable.rallanix.lib.dto.notifications

data class DeviceDTO(
        val device_token: String,
        val bundle_id: String,
        val device_type: String,
        val gc_client_id: String,
        val locale: String,
        val username: String
)
