/*
 * Reports push-notification outcomes to Mixpanel. A failed subscription is sent with its reason
 * type and message, and each display attempt is sent with a string success flag and a reason.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.lib.analytics.MixpanelService

class PushNotificationAnalytics(val mixpanelService: MixpanelService) {
  companion object {
    const val EVENT_FAILED_PUSH_NOTIFICATION_SUBSCRIPTION = "Failed push notification subscription"
    const val EVENT_PUSH_NOTIFICATION_DISPLAY = "Push notification display"
  }

  fun trackFailedToSubscribePushNotifications(reasonType: String, message: String) {
    mixpanelService.track(EVENT_FAILED_PUSH_NOTIFICATION_SUBSCRIPTION,
        mapOf(
            "Reason Type" to reasonType,
            "Message" to message
        ))
  }

  /**
   * reasonType defaults to "", so a call without a reason still sends a "Reason Type" key with an
   * empty value.
   */
  fun trackPushNotificationsDislplay(succeeded: Boolean, reasonType: String = "") {
    mixpanelService.track(EVENT_PUSH_NOTIFICATION_DISPLAY,
        mapOf(
            "Displayed" to succeeded.toString(),
            "Reason Type" to reasonType
        ))
  }
}
