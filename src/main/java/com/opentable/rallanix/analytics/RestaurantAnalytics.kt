/*
 * Sends restaurant-level Mixpanel events: two screen views with no properties, and host feedback
 * with properties supplied by the caller.
 */
package com.opentable.rallanix.analytics

import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.ui.MVPBase.ScreenScope

@ScreenScope
class RestaurantAnalytics(val mixpanelService: MixpanelService) {

    fun trackRestaurantLandingView() {
        mixpanelService.track(EVENT_RESTAURANT_LANDING_VIEW)
    }

    fun trackRestaurantReviewsView() {
        mixpanelService.track(EVENT_RESTAURANT_REVIEWS_VIEW)
    }

    /**
     * The properties map is handed straight to track, so the caller decides every key sent with
     * the feedback event.
     */
    fun trackFeedback(properties: Map<String, Any>) {
        mixpanelService.track(EVENT_RESTAURANT_HOST_FEEDBACK, properties)
    }

    companion object {
        const val EVENT_RESTAURANT_LANDING_VIEW = "Restaurant Landing"
        const val EVENT_RESTAURANT_REVIEWS_VIEW = "Diner Reviews Overall Rating View Selected"
        const val EVENT_RESTAURANT_HOST_FEEDBACK = "Host Feedback"
    }

}
