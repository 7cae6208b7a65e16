/*
 * Lists what the presenter may ask of the advanced notifications screen: set event toggles and
 * time subtitles, hide the arrived row, and open a time screen.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced

import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionEventType

interface AdvancedNotificationsView {
    fun toggleEventSilent(event: SubscriptionEventType, isChecked: Boolean)
    fun setVipTimeSubTitle(vipTimeSubTitle: String)
    fun setRegularTimeSubTitle(regularTimeSubTitle: String)
    fun hideArrivedOrSeated()
    fun goToTimeFragment(classType: SubscriptionClassType)
}
