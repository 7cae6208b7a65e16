/*
 * Lists why a sign-out happened, each with its label in propString, for use with userSignOutEvent;
 * the entries cover user taps, selector flows, token failures and lockout.
 */
package com.opentable.rallanix.lib.analytics.login

enum class Reason(val propString: String) {
    ACCESS_RESTRICTION("Sign Out from access restriction screen"),
    USER_CLICK("Sign Out Button Tapped"),
    USER_CLICK_FROM_RESTAURANT_SELECTOR("Sign Out Button Tapped In Selector"),
    FROM_RESTAURANT_SELECTOR("Sign Out from Selector"),
    USER_CLICK_FROM_RESTAURANT_SELECTOR_PERMISSION_CHECK("Sign Out from Selector after permissions check fail"),
    OAUTH_FAILURE("Failed to fetch/refresh OAuth2 token"),
    OKTA_MIGRATION("AuthToken expired, migrating to Okta"),
    LOCKOUT("Sign Out From Lockout")
}
