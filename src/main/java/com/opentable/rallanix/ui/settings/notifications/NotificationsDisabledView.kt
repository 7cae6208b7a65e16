/*
 * Callbacks the disabled-notifications presenter uses to drive its screen.
 */
package com.opentable.rallanix.ui.settings.notifications

interface NotificationsDisabledView {
    fun launchSystemNotificationSettings()
    fun closeView()
    fun displayNotificationSettings()
}
