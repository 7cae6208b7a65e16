/*
 * Subscribes at construction to app lifecycle events and network status changes and reports both
 * to Mixpanel. Each APP_RESUME sends an "App Activated" event, and each network status updates the
 * "Online" super property. Both subscriptions start from the init block.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager
import com.opentable.rallanix.lifecycle.AppLifecycleEvent

class AppStatusAnalytics(
        private val mixpanelService: MixpanelService,
        applicationLifecycleManager: ActivityLifecycleManager,
        deviceTracker: DeviceTracker
) {

    companion object {
        const val EVENT_APP_ACTIVATED = "App Activated"
    }

    init {
        appForegroundAnalytics(applicationLifecycleManager)
        networkStateAnalytics(deviceTracker)
    }

    private fun appForegroundAnalytics(applicationLifecycleManager: ActivityLifecycleManager) {
        applicationLifecycleManager.observable()
                .subscribe {
                    // Only resume events are tracked. The two display flags are always sent as
                    // false.
                    if (it == AppLifecycleEvent.APP_RESUME) {
                        mixpanelService.track(
                                EVENT_APP_ACTIVATED,
                                mapOf("Server Sections Displayed" to false, "Soft Assignments Displayed" to false)
                        )
                    }
                }
    }

    private fun networkStateAnalytics(deviceTracker: DeviceTracker) {
        deviceTracker.listenForNetworkChangeEvents
                .subscribe { networkState ->
                    val isOnline = when (networkState) {
                        NetworkStatusEvent.CONNECTED -> true
                        NetworkStatusEvent.DISCONNECTED -> false
                    }

                    // Sent through addSuperProp rather than as its own event. CONNECTED maps to
                    // true and DISCONNECTED to false, and the when needs no else because those are
                    // the only two statuses.
                    mixpanelService.addSuperProp("Online", isOnline)
                }
    }
}
