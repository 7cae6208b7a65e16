/*
 * Holds the screen logic for access restriction. On attach it shows the restaurant-switch link
 * only in debug builds, and it forwards logout taps and view tracking to their helpers.
 */
package com.opentable.rallanix.ui.accessrestricted

import com.opentable.rallanix.helpers.BuildHelper
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.MVPBase.ScreenScope
import com.opentable.rallanix.ui.RxDefaultTransformations

@ScreenScope
class AccessRestrictedPresenter(
    private val logoutHelper: LogoutHelper,
    private val loginAnalytics: LoginAnalytics,
    private val buildHelper: BuildHelper,
    rxDefaultTransformations: RxDefaultTransformations,
) :
    Presenter<AccessRestrictedView>(rxDefaultTransformations) {

    /**
     * This check runs on every attach, so a release build never calls showChangeRestaurantText.
     */
    override fun onViewAttached(view: AccessRestrictedView) {
        super.onViewAttached(view)
        if (buildHelper.isDebug()) {
            view.showChangeRestaurantText()
        }
    }

    fun onClickLogout() {
        logoutHelper.logoutFromAccessRestriction()
    }

    /**
     * actionSource may be empty when the launching intent lacked the extra.
     */
    fun trackView(actionSource: String) {
        loginAnalytics.trackAccessRestrictedView(actionSource)
    }
}
