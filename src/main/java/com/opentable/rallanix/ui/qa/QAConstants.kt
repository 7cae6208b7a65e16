/*
 * Holds the preference key for the event-tracking test-restaurants QA setting.
 */
package com.opentable.rallanix.ui.qa

object QAConstants {
    const val ENABLE_EVENT_TRACKING_TEST_RESTAURANTS = "EnableEventTrackingTestRestaurantsPreference"
}
