/*
 * Callbacks that drive the settings screen: navigation to sub-screens and to the restaurant
 * selector, email launch, toasts, and the restaurant name.
 */
package com.opentable.rallanix.ui.settings

interface SettingsView {
    fun goToNotifications()

    fun goToNotificationsDisabled()

    fun goToHelp()

    fun gotoRestaurantSelectorV3()

    fun goToFeedback()
    fun launchEmailIntent(emailAddress: Array<String>, subject: String)

    fun showToast(string: String, duration: Int)

    fun setRestaurantName(restaurantName: String)
}
