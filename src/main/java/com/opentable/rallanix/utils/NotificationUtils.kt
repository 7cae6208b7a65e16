/*
 * Asks NotificationManagerCompat whether the user allows notifications for this app, using the
 * application context.
 */
package com.opentable.rallanix.utils

import androidx.core.app.NotificationManagerCompat
import com.opentable.rallanix.OpenTableApplication

class NotificationUtils(private val context: OpenTableApplication) {

    fun areNotificationsEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

}
