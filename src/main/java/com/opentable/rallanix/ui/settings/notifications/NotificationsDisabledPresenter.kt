/*
 * Drives the screen shown while notifications are off: attaching sets the main toolbar title, a
 * click asks the view to open system notification settings, and on return the view closes and
 * opens notification settings.
 */
package com.opentable.rallanix.ui.settings.notifications

import com.opentable.rallanix.R
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.NotificationUtils

class NotificationsDisabledPresenter(
    private val mainPresenter: MainPresenter,
    private val notificationUtils: NotificationUtils,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<NotificationsDisabledView>(rxDefaultTransformations) {

    override fun onViewAttached(view: NotificationsDisabledView) {
        super.onViewAttached(view)
        mainPresenter.setToolbarTitle(R.string.notifications)
    }

    fun openSettingsClicked() {
        view?.launchSystemNotificationSettings()
    }

    fun onReturnFromNotificationSettings() {
        // If notifications are still off, nothing happens and this screen stays.
        if (notificationUtils.areNotificationsEnabled()) {
            view?.closeView()
            view?.displayNotificationSettings()
        }
    }
}
