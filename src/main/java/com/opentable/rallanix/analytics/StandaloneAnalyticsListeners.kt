package com.opentable.rallanix.analytics

/**
 * Takes the standalone analytics listeners as dependencies so they are created along with it.
 */
class StandaloneAnalyticsListeners(
    restaurantSelectionAnalytics: RestaurantSelectionAnalytics,
    appForegroundAnalytics: AppStatusAnalytics
)
