/*
 * Handles the settings screen's clicks and, on attach, sets the toolbar title through
 * MainPresenter and shows the current restaurant's name when there is one. Most handlers forward
 * to a SettingsView callback through a safe call, so they do nothing while no view is attached.
 * Logout goes to LogoutHelper whether or not a view is attached.
 */
package com.opentable.rallanix.ui.settings

import android.widget.Toast
import com.opentable.rallanix.R
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.NotificationUtils
import com.opentable.rallanix.utils.ResourceHelper

class SettingsPresenter(
    private val mainPresenter: MainPresenter,
    private val restaurantManager: RestaurantManager,
    rxDefaultTransformations: RxDefaultTransformations,
    private val logoutHelper: LogoutHelper,
    private val resourceHelper: ResourceHelper,
    private val notificationUtils: NotificationUtils
) : Presenter<SettingsView>(rxDefaultTransformations) {

    override fun onViewAttached(view: SettingsView) {
        super.onViewAttached(view)

        mainPresenter.setToolbarTitle(R.string.settings)

        // When getCurrentMinimalRestaurant returns null, the restaurant name is left unset.
        restaurantManager.getCurrentMinimalRestaurant()?.let { view.setRestaurantName(it.name) }
    }

    //region Click Handlers
    fun clickNotifications() {
        // The check runs on every click rather than being cached, so the chosen screen follows the
        // current result.
        if (notificationUtils.areNotificationsEnabled()) {
            view?.goToNotifications()
        } else {
            view?.goToNotificationsDisabled()
        }

    }

    fun clickHelp() {
        view?.goToHelp()
    }

    fun clickChangeRestaurants() {
        view?.gotoRestaurantSelectorV3()
    }

    fun clickLogout() {
        logoutHelper.logoutFromUserClick()
    }

    fun clickSendFeedback() {
        view?.goToFeedback()
    }

    //endregion

    //region Misc View Inputs
    fun handleNoEmailApp() {
        // Called by the fragment when IntentUtils cannot launch an email intent. The text is
        // resolved through ResourceHelper and shown with the long duration.
        view?.showToast(resourceHelper.getString(R.string.no_email_app), Toast.LENGTH_LONG)
    }
    //endregion
}
