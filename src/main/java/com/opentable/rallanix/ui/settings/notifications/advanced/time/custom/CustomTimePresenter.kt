/*
 * Reads the stored push subscription and shows and edits its days-in-advance setting for one class
 * type, either VIP or any other type, which is treated as regular. init must set the class type
 * before the view attaches, because both the load in onViewAttached and the save in daysSelected
 * read it. Each load takes only the first subscription emitted, runs on the io scheduler and
 * handles the result on the Android scheduler. Errors are swallowed, so the view stays unchanged.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced.time.custom

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.utils.ResourceHelper
import io.reactivex.rxkotlin.subscribeBy

class CustomTimePresenter(
    private val pushSubscriptionManager: PushSubscriptionManager,
    private val resourceHelper: ResourceHelper,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<CustomTimeView>(rxDefaultTransformations) {

    private lateinit var classType: SubscriptionClassType

    override fun onViewAttached(view: CustomTimeView) {
        super.onViewAttached(view)

        pushSubscriptionManager.observeSubscription().firstOrError()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler).run {
                manageRxDisposable(subscribeBy(onError = {}, onSuccess = { configureDayPicker(it) }))
            }
    }

    private fun configureDayPicker(sub: PushSubscription) {
        // All non-VIP types fall through to the regular field.
        val numberDaysInAdvance = when (classType) {
            SubscriptionClassType.VIP -> {
                sub.vipDaysInAdvance
            }

            else -> {
                sub.regularDaysInAdvance
            }
        }

        // A stored 0 is shown as 1, the lowest allowed value. For example, regularDaysInAdvance 0
        // gives a picker value of 1 and a subtitle formatted with 1.
        val count = if (numberDaysInAdvance == 0) 1 else numberDaysInAdvance
        getView()?.configureDayPicker(count, MIN_DAYS, MAX_DAYS)

        setSubTitleText(count)
    }

    private fun setSubTitleText(numberDaysInAdvance: Int) {
        val message = resourceHelper.getString(
            R.string.notification_day_picker_subtitle,
            numberDaysInAdvance
        )
        getView()?.setSubTitleText(message)
    }

    fun init(subscriptionClassType: SubscriptionClassType) {
        classType = subscriptionClassType
    }

    /**
     * Runs on every picker change, so the subtitle follows the scrolled count without saving.
     */
    fun setValue(newVal: Int) {
        setSubTitleText(newVal)
    }

    fun daysSelected(value: Int) {
        // Reads the subscription again instead of keeping the copy from attach, then saves and
        // closes the dialog only on success. On error the dialog stays open.
        pushSubscriptionManager.observeSubscription().firstOrError()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler).run {
                manageRxDisposable(
                    subscribeBy(onError = {}, onSuccess = { sub ->
                        val updated = updateSubscription(sub, value)
                        pushSubscriptionManager.saveSubscription(updated)
                        getView()?.dismissNumberPicker()
                    })
                )
            }
    }

    private fun updateSubscription(
        pushSubscription: PushSubscription,
        value: Int
    ): PushSubscription {
        var updated = pushSubscription.copy()
        // Switches the class's time type to CUSTOM if it is not already, then sets its days. For
        // example, VIP with value 5 gives vipTimeType CUSTOM and vipDaysInAdvance 5.
        updated = if (classType == SubscriptionClassType.VIP) {
            if (updated.vipTimeType != SubscriptionTimeType.CUSTOM) {
                updated.withVipTimeType(SubscriptionTimeType.CUSTOM)
            } else {
                updated
            }.withVipDaysInAdvance(value)
        } else {
            if (updated.regularTimeType != SubscriptionTimeType.CUSTOM) {
                updated.withRegularTimeType(SubscriptionTimeType.CUSTOM)
            } else {
                updated
            }.withRegularDaysInAdvance(value)
        }
        return updated
    }

    fun cancelled() {
        getView()?.dismissNumberPicker()
    }

    private companion object {
        const val MIN_DAYS = 1
        const val MAX_DAYS = 10
    }
}
