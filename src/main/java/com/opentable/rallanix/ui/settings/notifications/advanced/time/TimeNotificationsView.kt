/*
 * Callbacks the presenter uses to check a time type, set the subtitle and open the custom dialog.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time

import com.opentable.rallanix.data.model.SubscriptionTimeType

interface TimeNotificationsView {
    fun setSubscriptionTimeType(timeType: SubscriptionTimeType)
    fun setCustomSubtitle(text: String)
    fun selectDaysInAdvance()
}
