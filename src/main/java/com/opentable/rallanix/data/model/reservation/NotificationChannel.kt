/*
 * Maps channel strings to constants, with Unknown as fallback.
 */
package com.opentable.rallanix.data.model.reservation

import java.util.Locale

enum class NotificationChannel {
    Email,
    Sms,
    Unknown;

    companion object {
        private val channelsMap by lazy {
            mutableMapOf<String, NotificationChannel>().also {
                // Keys are lowercase names, so "email" matches Email but "Email" gives Unknown.
                values().forEach { channel -> it[channel.name.toLowerCase(Locale.ROOT)] = channel }
            }
        }

        fun from(channel: String) = channelsMap[channel] ?: Unknown
    }
}
