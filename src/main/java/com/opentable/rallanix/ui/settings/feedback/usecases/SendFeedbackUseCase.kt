/*
 * Tracks feedback through analytics. It skips blank messages, builds the properties, and sends
 * them only when the map is non-null and non-empty.
 */
package com.opentable.rallanix.ui.settings.feedback.usecases

import com.opentable.rallanix.analytics.RestaurantAnalytics

class SendFeedbackUseCase(
    private val feedbackPropertyBuilder: FeedbackPropertyBuilder,
    private val restaurantAnalytics: RestaurantAnalytics
) {
    fun sendFeedback(message: String) {
        if (message.isEmpty() || message.isBlank()) return

        val feedbackProperties = feedbackPropertyBuilder.build(message)
        if (feedbackProperties == null || feedbackProperties.isEmpty()) return

        restaurantAnalytics.trackFeedback(feedbackProperties)
    }
}
