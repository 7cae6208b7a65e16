/*
 * Keeps the time-notification choice for one class type in step with the subscription held by
 * PushSubscriptionManager. init must store the class type before the presenter reads it. On
 * attach, the presenter subscribes to the subscription stream, caches each emission and pushes its
 * time type and subtitle to the view. A choice other than CUSTOM saves an updated copy of the
 * cached subscription. The view is not updated directly: its checked state changes only when the
 * stream emits again.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.ResourceHelper
import io.reactivex.rxkotlin.subscribeBy

class TimeNotificationsPresenter constructor(
    private val mainPresenter: MainPresenter,
    private val pushSubscriptionManager: PushSubscriptionManager,
    private val resourceHelper: ResourceHelper,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<TimeNotificationsView>(rxDefaultTransformations) {

    private lateinit var classType: SubscriptionClassType
    /**
     * Filled by the first emission; selectTimeType relies on at least one emission having arrived.
     */
    private lateinit var currentSubscription: PushSubscription

    fun init(subscriptionClassType: SubscriptionClassType) {
        this.classType = subscriptionClassType
    }

    override fun onViewAttached(view: TimeNotificationsView) {
        super.onViewAttached(view)
        mainPresenter.setToolbarTitle(R.string.time_frament_title)

        // Each emission replaces the cached subscription first, so a later save starts from the
        // newest values.
        manageRxDisposable(
            manageRx(pushSubscriptionManager.observeSubscription())
                .subscribeBy(onNext = { sub ->
                    currentSubscription = sub
                    setButtons(sub)
                })
        )
    }

    private fun setButtons(sub: PushSubscription) {
        // VIP reads the vip fields, and any other class type reads the regular ones.
        val timeType = if (classType === SubscriptionClassType.VIP) sub.vipTimeType else sub.regularTimeType
        view?.setSubscriptionTimeType(timeType)
        setCustomSubtitle(timeType, sub)
    }

    private fun setCustomSubtitle(timeType: SubscriptionTimeType, sub: PushSubscription) {
        // For example, CUSTOM with 3 days formats days_in_advance with 3; any other type shows the
        // select_days prompt instead.
        if (timeType === SubscriptionTimeType.CUSTOM) {
            val daysInAdvance =
                if (classType === SubscriptionClassType.VIP) sub.vipDaysInAdvance else sub.regularDaysInAdvance
            val text = resourceHelper.getString(R.string.days_in_advance, daysInAdvance)
            view?.setCustomSubtitle(text)
        } else {
            val text = resourceHelper.getString(R.string.select_days)
            view?.setCustomSubtitle(text)
        }
    }

    fun selectTimeType(timeType: SubscriptionTimeType) {
        // CUSTOM saves nothing here; it only asks the view to open the days dialog.
        if (timeType == SubscriptionTimeType.CUSTOM) {
            view?.selectDaysInAdvance()
        } else {
            setSubscriptionTimeType(timeType)
        }
    }

    private fun setSubscriptionTimeType(timeType: SubscriptionTimeType) {

        // Only the field for this presenter's class type is replaced in the copy that gets saved.
        val sub = if (classType === SubscriptionClassType.VIP)
            currentSubscription.withVipTimeType(timeType)
        else
            currentSubscription.withRegularTimeType(timeType)

        pushSubscriptionManager.saveSubscription(sub)
    }
}
