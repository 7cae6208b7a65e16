/*
 * Lists restaurants for choosing push notifications, with subscribed ones first, and filters them
 * by search text. Restaurants and the push subscription are combined, ordered once and cached in
 * loadingDataState, which showLoadingState renders. The view's search text runs through a separate
 * debounced chain that reads the same cached state. Toggling a restaurant goes straight to the
 * subscription manager.
 */
package com.opentable.rallanix.ui.settings.notifications.other

import com.opentable.rallanix.R
import com.opentable.rallanix.RxSchedulers
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.PushSubscription
import com.opentable.rallanix.data.notifications.PushSubscriptionManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import com.opentable.rallanix.ui.LoadableData
import com.opentable.rallanix.ui.MVPBase.Presenter
import com.opentable.rallanix.ui.RxDefaultTransformations
import com.opentable.rallanix.ui.shift.MainPresenter
import com.opentable.rallanix.ui.wrapWithLoadableData
import com.opentable.rallanix.utils.RestaurantListUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class OtherRestaurantsPresenter(
    restaurantsStream: RestaurantsStream,
    private val mainPresenter: MainPresenter,
    private val pushSubscriptionManager: PushSubscriptionManager,
    private val rxSchedulers: RxSchedulers,
    rxDefaultTransformations: RxDefaultTransformations
) : Presenter<OtherRestaurantsView>(rxDefaultTransformations) {

    private var filterDisposable: Disposable? = null
    /**
     * Set on the first combined emission; after that the order is frozen and the sort step reuses
     * restaurants.
     */
    private var sorted = false
    /**
     * Updated on every keystroke before debouncing, so a new data emission is filtered by the
     * latest text.
     */
    private var lastFilterString = ""
    /**
     * Unfiltered, ordered list from the last SUCCESS; the sort step returns it once sorted is
     * true.
     */
    private var restaurants: List<MinimalRestaurant> = emptyList()

    /**
     * Cached so onViewAttached can replay it and the search chain can read the current data.
     */
    private var loadingDataState: LoadableData<Pair<List<MinimalRestaurant>, PushSubscription>> =
        LoadableData.LOADING()

    init {
        val combined = manageRx(Observables.combineLatest(
            restaurantsStream.restaurants(),
            pushSubscriptionManager.observeSubscription()
        ))

        val sortedAndCombined = combined.map { (restaurantList, subscription) ->
            // Registered restaurants go first; the order is fixed on the first emission only.
            val sortAndPair = {
                if (!sorted) {
                    sorted = true
                    // sortedBy on a Boolean puts false first, so restaurants whose rid is
                    // registered (key false) lead; the sort is stable, so [A, B, C] with only C
                    // registered becomes [C, A, B].
                    val sortedSelectedFirst =
                        restaurantList.sortedBy { restaurant ->
                            !subscription.registeredRids.map { it.toLong() }.contains(restaurant.rid)
                        }
                    sortedSelectedFirst
                } else {
                    // Keeps the first order even when the subscription changes, so rows don't move
                    // when a restaurant is toggled.
                    restaurants
                }
            }
            return@map Pair(sortAndPair(), subscription)
        }

        manageRxDisposable(
            sortedAndCombined.wrapWithLoadableData()
                .subscribeBy(
                    onNext = {
                        loadingDataState = it
                        showLoadingState(it)
                    }
                ))
    }

    override fun onViewAttached(view: OtherRestaurantsView) {
        showLoadingState(loadingDataState)
        mainPresenter.setToolbarTitle(R.string.other_restaurants)
    }

    private fun showLoadingState(loadableData: LoadableData<Pair<List<MinimalRestaurant>, PushSubscription>>) {
        when (loadableData) {
            is LoadableData.SUCCESS -> {
                val (restaurants, pushSubscription) = loadableData.data
                // Stored unfiltered, so the sort step and later searches start from the full list.
                this.restaurants = restaurants
                // Reapplies the current search text, so a data refresh keeps the filter the user
                // typed.
                val filteredRestaurants =
                    RestaurantListUtils.filterRestaurants(restaurants, lastFilterString)
                view?.showRestaurants(
                    filteredRestaurants,
                    pushSubscription.registeredRids
                )
            }
            is LoadableData.LOADING -> {
                view?.showLoading()
            }
            is LoadableData.ERROR -> {
                Timber.e(
                    loadableData.throwable,
                    "OtherRestaurantsPresenter showLoadingState"
                )
                view?.showError()
            }
        }
    }

    fun subscribeToFilterStringChanges(filterStrings: Observable<String>) {
        // Only text that stays unchanged for 300 ms reaches the filter steps; earlier keystrokes
        // just update lastFilterString and the cancel button.
        filterDisposable = filterStrings
            .doOnNext {
                lastFilterString = it
                view?.showSearchCancelButton(it.isNotEmpty())
            }
            .debounce(300L, TimeUnit.MILLISECONDS, rxSchedulers.computationScheduler)
            .map {
                // Reads the cached state when the text arrives; while loading or after an error
                // the text is dropped, and the next SUCCESS applies it through lastFilterString.
                Pair(
                    it,
                    loadingDataState
                )
            }
            .filter { it.second is LoadableData.SUCCESS }
            .map {
                FilterRestaurantsAndSub(
                    it.first,
                    (it.second as LoadableData.SUCCESS).data.first,
                    (it.second as LoadableData.SUCCESS).data.second
                )
            }
            .map {
                it.copy(restaurantList =
                    RestaurantListUtils.filterRestaurants(
                        it.restaurantList,
                        it.filterString
                    )
                )
            }
            .observeOn(rxSchedulers.androidScheduler)
            .subscribe {
                // Runs on the Android scheduler after filtering on the computation scheduler.
                view?.showRestaurants(it.restaurantList, it.subscription.registeredRids)
            }
    }

    override fun onViewDetached(view: OtherRestaurantsView) {
        // Disposes only the search subscription set up in subscribeToFilterStringChanges.
        filterDisposable?.dispose()
    }

    fun toggleRestaurant(restaurant: MinimalRestaurant, checked: Boolean) {
        pushSubscriptionManager.toggleRestaurant(restaurant, checked)
    }

    /**
     * Carries the debounced text and its data through the search chain, where copy swaps in the
     * filtered list.
     */
    internal data class FilterRestaurantsAndSub(
        val filterString: String,
        val restaurantList: List<MinimalRestaurant>,
        val subscription: PushSubscription
    )
}
