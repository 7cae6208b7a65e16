/*
 * Implements each LogoutHelper entry point by choosing how much stored state to wipe and which
 * Reason to report. Every logout clears the authentication manager, logs a sign-out event, clears
 * the engagement context and then calls goToLogin. Logouts flagged as user-initiated also clear
 * the cached restaurants, review filters and push-subscription prefs. Lockout clears everything
 * too, but opens the lockout screen instead of login.
 */
package com.opentable.rallanix.data.auth

import com.opentable.rallanix.OpenTableApplication
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.reviews.filters.RestaurantReviewsFilterPrefsDataStore
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.analytics.login.Reason
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.storage.PushSubscriptionPrefsDataStore
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore

class LogoutHelperImpl(
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val restaurantPrefsDataStore: RestaurantPrefsDataStore,
    private val loginAnalytics: LoginAnalytics,
    private val app: OpenTableApplication,
    private val minimalRestaurantsPrefsStore: MinimalRestaurantsPrefsStore,
    private val restaurantReviewsFilterPrefsDataStore: RestaurantReviewsFilterPrefsDataStore,
    private val pushSubscriptionPrefsDataStore: PushSubscriptionPrefsDataStore,
    private val engagementManager: EngagementManager
) : LogoutHelper {
    override fun logoutFromUserClick() = logout(true, Reason.USER_CLICK)

    override fun logoutFromAuthenticator() = logout(false, Reason.OAUTH_FAILURE)

    override fun logoutFromAuthenticatorByOktaMigration() = logout(false, Reason.OKTA_MIGRATION)

    override fun logoutFromAccessRestriction() = logout(true, Reason.ACCESS_RESTRICTION)

    /**
     * The flag picks both the clearing depth and the Reason; for example, true clears all
     * preferences and reports USER_CLICK_FROM_RESTAURANT_SELECTOR.
     */
    override fun logoutFromRestaurantSelector(fromUserClick: Boolean) =
        logout(
            fromUserClick,
            if (fromUserClick) {
                Reason.USER_CLICK_FROM_RESTAURANT_SELECTOR
            } else {
                Reason.FROM_RESTAURANT_SELECTOR
            }
        )

    override fun logoutFromRestaurantSelectorPermissionCheck() = logout(false, Reason.USER_CLICK_FROM_RESTAURANT_SELECTOR_PERMISSION_CHECK)

    /**
     * Preferences are cleared before the event and navigation, so login opens with the auth state
     * already removed.
     */
    private fun logout(loggedOutByUser: Boolean, reason: Reason) {
        if (loggedOutByUser) {
            clearAllPreferences()
        } else {
            clearCorePreferences()
        }

        loginAnalytics.userSignOutEvent(reason)

        engagementManager.clearContext()

        // Passes the inverse of loggedOutByUser; for example, an OAUTH_FAILURE logout passes true
        // and a user click passes false.
        authenticationManagerFactory.authenticationManager.goToLogin(app, !loggedOutByUser)
    }

    /**
     * Always clears all preferences, but skips clearing the engagement context and goToLogin,
     * going to the lockout screen for the given restaurant.
     */
    override fun lockout(restaurant: Restaurant) {
        clearAllPreferences()
        loginAnalytics.userSignOutEvent(Reason.LOCKOUT)
        app.gotoLockout(restaurant)
    }

    private fun clearAllPreferences() {
        clearCorePreferences()
        clearUserAppPreferences()
    }

    /**
     * Clears only the authentication manager's state, so on non-user logouts the cached restaurant
     * list, review filters and push prefs are kept.
     */
    private fun clearCorePreferences() {
        authenticationManagerFactory.authenticationManager.logout()
    }

    private fun clearUserAppPreferences() {
        restaurantPrefsDataStore.clear()
        minimalRestaurantsPrefsStore.clear()
        restaurantReviewsFilterPrefsDataStore.clear()
        pushSubscriptionPrefsDataStore.clear()
    }
}
