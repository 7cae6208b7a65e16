/*
 * Sends a single fixed Mixpanel event whenever a graph is interacted with. The graph name it
 * reports is always "Covers by Time", whatever the caller is.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.ui.MVPBase.ScreenScope

@ScreenScope
class StatsAnalytics(
    val mixpanelService: MixpanelService
) {

    fun interactedWithGraph() {
        mixpanelService.track(EVENT_INTERACTED_GRAPH, mapOf("Graph Name" to "Covers by Time"))
    }

    companion object {
        const val EVENT_INTERACTED_GRAPH = "Interacted with Graph"
    }
}
