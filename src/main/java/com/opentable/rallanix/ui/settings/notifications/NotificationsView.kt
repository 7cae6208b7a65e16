/*
 * Lists the screen operations the presenter drives: navigation, progress and error display,
 * restaurant toggle names and states, and the VIP and regular switch labels and states.
 */
package com.opentable.rallanix.ui.settings.notifications

interface NotificationsView {
    fun goToAdvanced()
    fun goToOtherRestaurants()
    fun showProgressBar(show: Boolean)
    fun showError(throwable: Throwable?)
    fun setRestaurantOneName(name: String)
    fun setRestaurantTwoName(name: String)
    fun enableClicks(show: Boolean)
    fun showRestaurantTwo(show: Boolean)
    fun hideOtherRestaurants()
    /**
     * count is the total number of restaurants, not only the ones without their own toggle.
     */
    fun showOtherRestaurants(count: Int)
    fun setVipSwitchText(text: String)
    fun setRegularSwitchText(text: String)
    fun toggleVipSwitchSilent(hasAnyVipEvent: Boolean)
    fun toggleNewReservationsSwitchSilent(hasAnyAllEvent: Boolean)
    fun toggleRestaurantOne(isChecked: Boolean)
    fun toggleRestaurantTwo(isChecked: Boolean)
}
