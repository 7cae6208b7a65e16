/*
 * Screen actions that StartActivity implements: switching between loading and error states,
 * starting a forced upgrade, or leaving for another screen.
 */
package com.opentable.rallanix.ui.start

import androidx.appcompat.app.AppCompatActivity

interface StartView {
    fun showLoading()
    fun showLoadingFailure()
    fun showRestaurantSwitchFailure()
    fun gotoLogin(activityClass: Class<out AppCompatActivity>)
    fun goToRestaurantSelectorV3()
    fun gotoShiftActivity()
    fun gotoServerErrorPage()
    fun showForcedUpgrade()
    fun gotoAccessRestrictionPage()
    fun gotoReservationDetails(reservationId: String)
}
