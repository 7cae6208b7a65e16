/*
 * Drives the advanced notifications screen from the stored push subscription. On attach it
 * subscribes to the subscription stream on the IO scheduler, receives emissions on the Android
 * scheduler, and redraws every toggle and both time subtitles on each one. Toggle handlers read
 * the current subscription once, add or remove the affected event types, and save the result. Time
 * row taps only ask the view to open the time screen for the VIP or regular class.
 */
package com.opentable.rallanix.ui.settings.notifications.advanced

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionClassType
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.data.model.SubscriptionTimeType
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.utils.ResourceHelper

import io.reactivex.rxkotlin.subscribeBy

class AdvancedNotificationsPresenter(
    private val pushSubscriptionManager: PushSubscriptionManager,
    private val mainPresenter: MainPresenter,
    private val resourceHelper: ResourceHelper,
    private val restaurantManager: RestaurantManager,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<AdvancedNotificationsView>(rxDefaultTransformations) {

    override fun onViewAttached(view: AdvancedNotificationsView) {
        super.onViewAttached(view)
        val observable = pushSubscriptionManager.observeSubscription()
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
        manageRxDisposable(observable.subscribeBy { updateView(it) })
        // For connected restaurants the arrived row is hidden, though updateToggles still sets its
        // checked state on every emission.
        if (restaurantManager.isConnect) {
            view.hideArrivedOrSeated()
        }
        mainPresenter.setToolbarTitle(R.string.advanced)
    }

    private fun updateView(sub: PushSubscription) {
        updateToggles(sub)
        updateTimeSubTitles(sub)
    }

    private fun updateToggles(sub: PushSubscription) {
        // Visits every event type except NONE and checks the matching row when the subscription
        // has that event; types with no row fall into the view's empty else branch.
        for (type in SubscriptionEventType.values()) {
            if (type != SubscriptionEventType.NONE) {
                view?.toggleEventSilent(type, sub.hasAnyEvent(type))
            }
        }
    }

    private fun updateTimeSubTitles(sub: PushSubscription) {
        // The VIP and regular subtitles are built the same way, each from its own time type,
        // reusing one variable.
        var timeSubTitleText = getTimeSubTitleText(sub, sub.vipTimeType, SubscriptionClassType.VIP)
        view?.setVipTimeSubTitle(timeSubTitleText)
        timeSubTitleText = getTimeSubTitleText(sub, sub.regularTimeType, SubscriptionClassType.REGULAR)
        view?.setRegularTimeSubTitle(timeSubTitleText)
    }

    private fun getTimeSubTitleText(
        sub: PushSubscription,
        timeType: SubscriptionTimeType,
        classType: SubscriptionClassType
    ): String {
        // The when has no else branch, so as a returned expression it must cover every
        // SubscriptionTimeType to compile.
        return when (timeType) {
            SubscriptionTimeType.ALL_FUTURE_DAYS -> resourceHelper.getString(R.string.anytime_this_happens)
            SubscriptionTimeType.SAME_SHIFT -> resourceHelper.getString(R.string.same_shift)
            SubscriptionTimeType.SAME_DAY -> resourceHelper.getString(R.string.same_day)
            // CUSTOM is the only case that needs the subscription itself, to read the
            // class-specific count of days in advance.
            SubscriptionTimeType.CUSTOM -> getCustomSubtitle(sub, classType)
        }
    }

    private fun getCustomSubtitle(sub: PushSubscription, classType: SubscriptionClassType): String {
        // Any class other than VIP uses the regular count; for example, a regular row with
        // regularDaysInAdvance of 3 formats days_in_advance with 3.
        val daysInAdvance =
            if (classType == SubscriptionClassType.VIP) sub.vipDaysInAdvance
            else sub.regularDaysInAdvance
        return resourceHelper.getString(R.string.days_in_advance, daysInAdvance)
    }

    fun vipNewReservationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.VIP_RESERVATION_MADE)
    }

    fun vipModificationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.VIP_RESERVATION_CHANGED)
    }

    fun vipCancellationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.VIP_RESERVATION_CANCELED)
    }

    fun vipArrivedClicked(isChecked: Boolean) {
        // The single arrived row controls both arrived and seated, so both are set to the same
        // state in one save.
        updateEvent(
            isChecked,
            SubscriptionEventType.VIP_RESERVATION_ARRIVED,
            SubscriptionEventType.VIP_RESERVATION_SEATED
        )
    }

    fun vipTimeClicked(){
        view?.goToTimeFragment(SubscriptionClassType.VIP)
    }

    fun allNewReservationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.RESERVATION_MADE)
    }

    fun allModificationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.RESERVATION_CHANGED)
    }

    fun allCancellationsClicked(isChecked: Boolean) {
        updateEvent(isChecked, SubscriptionEventType.RESERVATION_CANCELED)
    }

    fun allTimeClicked() {
        view?.goToTimeFragment(SubscriptionClassType.REGULAR)
    }

    // Applies the toggle state for every given event type and saves the resulting subscription
    private fun updateEvent(isChecked: Boolean, vararg eventTypes: SubscriptionEventType) {
        // take(1) reads only the current subscription and completes, so the save below does not
        // feed back into this handler when the stream emits the saved value.
        val observable = pushSubscriptionManager.observeSubscription().take(1)
            .subscribeOn(rxSchedulers.ioScheduler)
            .observeOn(rxSchedulers.androidScheduler)
        manageRxDisposable(observable.subscribeBy(
            onNext = { subscription ->
                var newSubscription = subscription
                eventTypes.forEach {
                    // Each update starts from the previous result, so when several types are
                    // passed all their changes end up in one saved subscription.
                    newSubscription = updateSubscription(newSubscription, isChecked, it)
                }
                pushSubscriptionManager.saveSubscription(newSubscription)
            }
        ))
    }

    private fun updateSubscription(
        subscription: PushSubscription,
        isChecked: Boolean,
        eventType: SubscriptionEventType
    ): PushSubscription {
        var updatedSubscription = subscription
        // Changes the subscription only when it disagrees with the requested state, so a repeated
        // check or uncheck returns the input unchanged.
        if (isChecked && !updatedSubscription.eventSubscriptions.contains(eventType)) {
            updatedSubscription = updatedSubscription.addEvent(eventType)
        } else if (!isChecked && updatedSubscription.eventSubscriptions.contains(eventType)) {
            updatedSubscription = updatedSubscription.removeEvent(eventType)
        }
        return updatedSubscription
    }
}
