/*
 * Drives the notifications settings screen by combining the restaurant list with the current push
 * subscription into one loadable state, drawing that state into the view and turning switch and
 * toggle events into subscription changes. Loading starts in the constructor, so data can arrive
 * before any view is attached; attaching a view redraws the stored state. The subscription and
 * restaurants accessors read from that stored state and throw until a SUCCESS has arrived. A
 * private inner helper builds the switch labels from the event types the subscription holds.
 * Restaurant toggles are only forwarded to the subscription manager, while the VIP and regular
 * switches save a whole new subscription and also update the local copy at once.
 */
package com.opentable.rallanix.ui.settings.notifications

import com.opentable.rallanix.R
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.model.SubscriptionEventType
import com.opentable.rallanix.data.model.SubscriptionEventType.RESERVATION_CANCELED
import com.opentable.rallanix.data.model.SubscriptionEventType.RESERVATION_CHANGED
import com.opentable.rallanix.data.model.SubscriptionEventType.RESERVATION_MADE
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_ARRIVED
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_CANCELED
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_CHANGED
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_MADE
import com.opentable.rallanix.data.model.SubscriptionEventType.VIP_RESERVATION_SEATED
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.utils.ResourceHelper
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

open class NotificationsPresenter(
        val mainPresenter: MainPresenter,
        private val restaurantsStream: RestaurantsStream,
        private val pushSubscriptionManager: PushSubscriptionManager,
        private val restaurantManager: RestaurantManager,
        private val resourceHelper: ResourceHelper,
        rxDefaultTransformations: RxDefaultTransformations
) : Presenter<NotificationsView>(rxDefaultTransformations) {

    /**
     * Latest state from the combined stream. It starts as LOADING, so a view attached before the
     * first emission shows the progress bar with clicks disabled.
     */
    private var loadableDataState: LoadableData<Pair<List<MinimalRestaurant>, PushSubscription>> = LoadableData.LOADING()

    init {
        // Subscribes at construction rather than on attach, so the stored state is already filled
        // when later views attach.
        getCurrentSettings()
    }

    /**
     * Reads the subscription from a SUCCESS state and throws in any other state, so the switch
     * handlers must only run after loading has succeeded. The setter replaces only the
     * subscription half of the pair and keeps the restaurants. Outside SUCCESS it leaves the state
     * unchanged but still refreshes both switches.
     */
    var subscription: PushSubscription
        get() {
            val state = loadableDataState
            if (state is LoadableData.SUCCESS) {
                return state.data.second
            } else {
                throw IllegalStateException("trying to get subscription before it's loaded or after there's been an error")
            }
        }
        set(subscription) {
            val state = loadableDataState
            if (state is LoadableData.SUCCESS) {
                loadableDataState = LoadableData.SUCCESS(Pair(state.data.first, subscription))
            }

            updateVipSwitch(subscription)
            updateNewReservationsSwitch(subscription)
        }

    /**
     * Follows the same SUCCESS-only rule as subscription. The restaurant toggle handlers depend on
     * it, including its exception.
     */
    private val restaurants: List<MinimalRestaurant>
        get() {
            val state = loadableDataState
            if (state is LoadableData.SUCCESS) {
                return state.data.first
            } else {
                throw IllegalStateException("trying to get restaurants before it's loaded or after there's been an error")
            }
        }

    override fun onViewAttached(view: NotificationsView) {
        mainPresenter.setToolbarTitle(R.string.notifications)
        // Redraws the stored state, because the stream may have emitted before this view existed.
        showLoadableDataState(loadableDataState)
    }

    /**
     * Only LOADING disables clicks. ERROR shows the error and then enables clicks again, the same
     * way SUCCESS does.
     */
    private fun showLoadableDataState(loadableData: LoadableData<Pair<List<MinimalRestaurant>, PushSubscription>>) {
        if (loadableData is LoadableData.SUCCESS) {
            val (restaurants, pushSubscription) = loadableData.data
            updateView(restaurants, pushSubscription)
            view?.showProgressBar(false)
            view?.enableClicks(true)

        } else if (loadableData is LoadableData.ERROR) {
            view?.showError(loadableData.throwable)
            view?.showProgressBar(false)
            view?.enableClicks(true)

        } else if (loadableData is LoadableData.LOADING) {
            view?.showProgressBar(true)
            view?.enableClicks(false)
        }
    }

    private fun getCurrentSettings() {
        val getSubscriptionObservable: Observable<PushSubscription> = pushSubscriptionManager.observeSubscription()

        // combineLatest emits only after both sources have emitted at least once. After that it
        // emits again on each change from either source, pairing the newest restaurant list with
        // the newest subscription.
        val nonLoadable = Observables.combineLatest(
                restaurantsStream.restaurants(),
                getSubscriptionObservable
        )

        val observable = manageRx(nonLoadable)
                .wrapWithLoadableData()
                .subscribeBy {
                    // The state is stored before it is drawn, so the accessors see the same data
                    // the view shows.
                    loadableDataState = it
                    showLoadableDataState(loadableDataState)
                }
        manageRxDisposable(observable)
    }

    private fun updateView(restaurants: List<MinimalRestaurant>, subscription: PushSubscription) {
        updateRestaurantToggles(restaurants, subscription)
        updateVipSwitch(subscription)
        updateNewReservationsSwitch(subscription)
    }

    private fun updateRestaurantToggles(restaurants: List<MinimalRestaurant>, subscription: PushSubscription) {
        // The layout depends on the count: one restaurant gets a single toggle, two get both
        // toggles, and more than two get one toggle for the current restaurant plus an entry for
        // the rest. For example, with 5 restaurants the view receives showOtherRestaurants(5), and
        // toggle one is bound to the current restaurant.
        when (restaurants.size) {
            // An empty list is reported as an error, and no toggle is bound.
            0 -> view?.showError(IllegalStateException("Trying to update view but there are no restaurants"))
            1 -> {
                view?.hideOtherRestaurants()
                view?.showRestaurantTwo(false)
                setRestaurantOne(restaurants[0], subscription)
            }
            2 -> {
                view?.hideOtherRestaurants()
                setRestaurantOne(restaurants[0], subscription)
                view?.showRestaurantTwo(true)
                setRestaurantTwo(restaurants[1], subscription)
            }
            else -> {
                // With more than two restaurants only the current one gets its own toggle
                val currentRestaurant = restaurantManager.getCurrentMinimalRestaurant()

                // When there is no current restaurant, this branch binds and updates no toggle at
                // all.
                if (currentRestaurant != null) {
                    val isCurrentRestaurant = restaurants.any { it.rid == currentRestaurant.rid }

                    // A current restaurant that is missing from the list is reported, but drawing
                    // continues and the restaurant is still bound to toggle one.
                    if (!isCurrentRestaurant) {
                        view?.showError(IllegalStateException("Current restaurant is not in user' restaurant list"))
                    }

                    view?.showOtherRestaurants(restaurants.size)
                    setRestaurantOne(currentRestaurant, subscription)
                    view?.showRestaurantTwo(false)
                }
            }
        }
    }

    /**
     * Inner class so it can use resourceHelper. It holds no state, and a new instance is created
     * for each label.
     */
    private inner class EventTypeStringBuilder {

        fun getNotificationTypeText(isVip: Boolean, subscription: PushSubscription): String {
            val isEnabled = if (isVip) {
                subscription.hasAnyVipEvent()
            } else {
                subscription.hasAnyRegularEvent()
            }

            // A disabled group shows the same "all events" label as a group with every event set.
            // Only a partial selection reaches the detailed text. For example, VIP with only
            // VIP_RESERVATION_MADE set is enabled but not complete, so getDefaultText builds its
            // label.
            return when {
                !isEnabled -> when (isVip) {
                    true -> resourceHelper.getString(R.string.event_type_all_vip_events)
                    false -> resourceHelper.getString(R.string.event_type_all_regular_events)
                }
                isEnabled && isVip && subscription.hasAllVipEvents() ->
                    resourceHelper.getString(R.string.event_type_all_vip_events)
                isEnabled && !isVip && subscription.hasAllRegularEvents() ->
                    resourceHelper.getString(R.string.event_type_all_regular_events)
                else -> getDefaultText(isVip, subscription)

            }
        }

        private fun getDefaultText(isVip: Boolean, subscription: PushSubscription): String {
            val guestTypeString = getGuestTypeString(isVip)
            val transactionString = getTransactionString(isVip, subscription)
            // Seated and arrived events are checked only for VIPs, so the regular label never uses
            // the combined transactions-and-actions wording.
            val hasSeatedEvents = isVip &&
                    subscription.hasAnyEvent(VIP_RESERVATION_SEATED, VIP_RESERVATION_ARRIVED)

            // There are three wordings: transactions plus actions, transactions only, or actions
            // only. The actions-only wording is chosen when none of the group's make, change or
            // cancel events is set.
            return when {
                transactionString != null && hasSeatedEvents -> {
                    resourceHelper.getString(R.string.event_type_transactions_and_actions, guestTypeString, transactionString)
                }
                transactionString != null -> {
                    resourceHelper.getString(R.string.event_type_transactions, guestTypeString, transactionString)
                }
                else -> {
                    resourceHelper.getString(R.string.event_type_actions, guestTypeString)
                }
            }
        }

        private fun getGuestTypeString(isVip: Boolean): String {
            return when (isVip) {
                true -> resourceHelper.getString(R.string.guest_type_vip)
                false -> resourceHelper.getString(R.string.guest_type_regular)
            }
        }

        /**
         * Returns null when none of the group's make, change or cancel events is set.
         * getDefaultText relies on that null to choose the actions-only wording.
         */
        private fun getTransactionString(vip: Boolean, subscription: PushSubscription): String? {
            val eventTypes = when (vip) {
                true -> arrayOf(VIP_RESERVATION_MADE, VIP_RESERVATION_CHANGED, VIP_RESERVATION_CANCELED)
                false -> arrayOf(RESERVATION_MADE, RESERVATION_CHANGED, RESERVATION_CANCELED)
            }

            if (!subscription.hasAnyEvent(*eventTypes)) {
                return null
            }

            return getTransactionString(subscription, *eventTypes)
        }

        /**
         * Appends each set event in the order passed, with a space before the first one and a
         * comma and space before each later one. For example, with MADE and CANCELED set the
         * result is " " + makes + ", " + cancels.
         */
        private fun getTransactionString(subscription: PushSubscription, vararg subscriptionEvents: SubscriptionEventType): String {
            val textBuilder = StringBuilder()

            subscriptionEvents.forEach {
                if (subscription.hasAnyEvent(it)) {
                    when (it) {
                        SubscriptionEventType.RESERVATION_MADE, SubscriptionEventType.VIP_RESERVATION_MADE -> {
                            textBuilder.append(if (textBuilder.length <= 0) " " else ", ")
                            textBuilder.append(resourceHelper.getString(R.string.makes))
                        }
                        SubscriptionEventType.RESERVATION_CHANGED, SubscriptionEventType.VIP_RESERVATION_CHANGED -> {
                            textBuilder.append(if (textBuilder.length <= 0) " " else ", ")
                            textBuilder.append(resourceHelper.getString(R.string.changes))
                        }
                        SubscriptionEventType.RESERVATION_CANCELED, SubscriptionEventType.VIP_RESERVATION_CANCELED -> {
                            textBuilder.append(if (textBuilder.length <= 0) " " else ", ")
                            textBuilder.append(resourceHelper.getString(R.string.cancels))
                        }
                        else -> {
                            // Reached only when event types other than make, change or cancel are
                            // passed. They are logged and add no text.
                            Timber.e("Unexpected SubscriptionEventType")
                        }
                    }
                }
            }

            return textBuilder.toString()
        }
    }

    private fun updateVipSwitch(subscription: PushSubscription) {
        view?.setVipSwitchText(EventTypeStringBuilder().getNotificationTypeText(true, subscription))
        // The switch is shown as on when any event of its group is set, even if the group is only
        // partly set.
        view?.toggleVipSwitchSilent(subscription.hasAnyVipEvent())
    }

    private fun updateNewReservationsSwitch(subscription: PushSubscription) {
        view?.setRegularSwitchText(EventTypeStringBuilder().getNotificationTypeText(false, subscription))
        view?.toggleNewReservationsSwitchSilent(subscription.hasAnyRegularEvent())
    }

    private fun setRestaurantOne(minimalRestaurant: MinimalRestaurant, pushSubscription: PushSubscription) {
        view?.let {
            it.setRestaurantOneName(minimalRestaurant.name)
            // The rid is compared in its toString form against registeredRids.
            val currentRestaurantIsSelected = pushSubscription.registeredRids.contains(minimalRestaurant.rid.toString())
            it.toggleRestaurantOne(currentRestaurantIsSelected)
        }
    }

    private fun setRestaurantTwo(minimalRestaurant: MinimalRestaurant, pushSubscription: PushSubscription) {
        view?.let {
            it.setRestaurantTwoName(minimalRestaurant.name)
            val currentRestaurantIsSelected = pushSubscription.registeredRids.contains(minimalRestaurant.rid.toString())
            it.toggleRestaurantTwo(currentRestaurantIsSelected)
        }
    }

    fun advancedClicked() {
        view?.goToAdvanced()
    }

    fun otherRestaurantsClicked() {
        view?.goToOtherRestaurants()
    }

    fun toggleRestaurantOne(isChecked: Boolean) {
        when {
            // Matches updateRestaurantToggles: with more than two restaurants, toggle one stands
            // for the current restaurant; otherwise it stands for the first restaurant in the
            // list. This expects a non-empty list from a SUCCESS state.
            restaurants.size > 2 -> {
                // When there is no current restaurant, the click is ignored.
                restaurantManager.getCurrentMinimalRestaurant()?.let {
                    toggleRestaurant(it, isChecked)
                }
            }
            else -> {
                toggleRestaurant(restaurants[0], isChecked)
            }
        }
    }

    fun toggleRestaurantTwo(isChecked: Boolean) {
        // Toggle two exists only in the two-restaurant layout, so any other count is treated as a
        // caller error.
        if (restaurants.size == 2) {
            toggleRestaurant(restaurants[1], isChecked)
        } else {
            throw IllegalArgumentException("should only be showing 2 restaurants when there are exactly two to show")
        }
    }

    fun toggleRestaurant(restaurant: MinimalRestaurant, enable: Boolean) {
        // Unlike the event switches, this does not change the local subscription. The view is
        // redrawn only when the combined stream emits again.
        pushSubscriptionManager.toggleRestaurant(restaurant, enable)
    }

    fun vipsEventsChecked(isChecked: Boolean) {
        val currentSubscription = subscription
        // A new subscription is built only when the switch actually changes something. Turning on
        // adds all VIP events unless all are already set, and turning off removes them unless none
        // are set. In every other case the result is null and nothing is saved.
        val newSubscription = when {
            (isChecked && !currentSubscription.hasAllVipEvents()) -> {
                currentSubscription.addAllVipEvents()
            }
            (!isChecked && currentSubscription.hasAnyVipEvent()) -> {
                currentSubscription.removeAllVipEvents()
            }
            else -> null
        }

        newSubscription?.let {
            pushSubscriptionManager.saveSubscription(newSubscription)
            // Assigning through the setter updates the stored state and both switch labels
            // immediately, without waiting for the stream.
            subscription = newSubscription
        }
    }

    fun regularEventsChecked(isChecked: Boolean) {
        val currentSubscription = subscription
        // Follows the same rules as vipsEventsChecked, applied to the regular event group.
        val newSubscription = when {
            isChecked && !currentSubscription.hasAllRegularEvents() -> {
                currentSubscription.addAllRegularEvents()
            }
            !isChecked && currentSubscription.hasAnyRegularEvent() -> {
                currentSubscription.removeAllRegularEvents()
            }
            else -> null
        }

        newSubscription?.let {
            pushSubscriptionManager.saveSubscription(newSubscription)
            subscription = newSubscription
        }
    }
}
