/*
 * Drives a restaurant picker screen. On creation, if the user is logged in, it takes the first
 * restaurant list from the stream: no restaurants routes away, one is selected directly, and
 * several are shown and can then be narrowed by search text. Selecting a restaurant resets cache
 * and current-restaurant state, checks access, and then waits for that restaurant's full record to
 * choose between the shift view and an error state. Lasting screen state goes out through
 * LiveData, while loading flags and navigation go through channels read as flows. Every Rx
 * subscription is added to the inherited disposables.
 */
package com.opentable.rallanix.features.restaurant_selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.analytics.login.LoginFlowAction
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.core.ClearCacheManager
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.mvvm.RxViewModel
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessRestrictedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantAccessUnauthorizedException
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RestaurantSelectorViewModel(
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val clearCacheManager: ClearCacheManager,
    private val engagementManager: EngagementManager,
    private val loginAnalytics: LoginAnalytics,
    private val restaurantConfigurationManager: RestaurantConfigurationManager,
    private val restaurantManager: RestaurantManager,
    private val restaurantsStream: RestaurantsStream,
    private val rxSchedulers: RxSchedulers
) : RxViewModel() {

    /**
     * Set only in the several-restaurants branch. Searches filter against it, and the search
     * pipeline drops every query while it is empty.
     */
    private var currentRestaurantsList: List<MinimalRestaurant> = emptyList()
    /**
     * Starts with "", but that first value is dropped by the search filter because the list is
     * still empty when the subscription is made.
     */
    private val searchQuerySubject = BehaviorSubject.createDefault("")
    private val _uiState = MutableLiveData<RestaurantSelectorUiState>()
    /**
     * With no capacity given, these channels are rendezvous: each send waits until a collector
     * takes the event, and receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvents = Channel<RestaurantSelectorUiEvents>()
    private val _routingEvents = Channel<RestaurantSelectorRoutingEvents>()

    val uiState: LiveData<RestaurantSelectorUiState>
        get() = _uiState

    val uiEvents: Flow<RestaurantSelectorUiEvents>
        get() = _uiEvents.receiveAsFlow()

    val routingEvents: Flow<RestaurantSelectorRoutingEvents>
        get() = _routingEvents.receiveAsFlow()

    /**
     * Both steps run at construction. The search subscription only needs the list to be filled
     * before later queries arrive.
     */
    init {
        verifyLoginStateAndPerformRequest()
        addSearchQuerySubscription()
    }

    /**
     * When logged out, nothing is emitted and uiState stays unset. performRetry comes back through
     * here.
     */
    private fun verifyLoginStateAndPerformRequest() {
        if (isLoggedIn()) {
            getAvailableRestaurants()
        }
    }

    /**
     * Typing "ab" and then "abc" within 300 ms filters only "abc". Each query maps to a
     * single-item Observable, so results arrive in query order.
     */
    private fun addSearchQuerySubscription() {
        searchQuerySubject
            .filter { currentRestaurantsList.isNotEmpty() }
            .debounce(300, TimeUnit.MILLISECONDS, rxSchedulers.debounce)
            .flatMap { query ->
                return@flatMap filterRestaurantsByQuery(query)
            }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribe {
                onUiStateLoaded(RestaurantSelectorUiState.ShowRestaurantsState(it))
            }.addTo(disposables)
    }

    /**
     * firstOrError uses only the first emitted list. A stream that completes without emitting ends
     * in onError, which shows ErrorState.
     */
    private fun getAvailableRestaurants() {
        restaurantsStream
            .restaurants()
            .firstOrError()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnSubscribe {
                // Loading is turned on when the request is subscribed. Every branch below turns it
                // off again.
                onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(true))
            }
            .subscribeBy(
                onError = { error ->
                    onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                    onUiStateLoaded(RestaurantSelectorUiState.ErrorState)
                    Timber.e(error, "RestaurantsStream error")
                },
                onSuccess = { restaurants ->
                    when {
                        // An empty list counts as having no access and routes to the restricted
                        // view with the empty-selector title.
                        restaurants.isEmpty() -> {
                            onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                            onRoutingEventLoaded(RestaurantSelectorRoutingEvents.GoToAccessRestrictedView(RESTAURANT_SELECTOR_BUG_FRAG_TITLE))
                        }
                        // A single restaurant skips the list. currentRestaurantsList stays empty
                        // here, so search text has no effect.
                        restaurants.size == 1 -> {
                            onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                            selectDefaultRestaurant(restaurants.first())
                            loginAnalytics.trackLoginFlowAction(
                                LoginFlowAction.DESTINATION_SINGLE_RESTAURANT
                            )
                        }
                        else -> {
                            // Stored before the state is posted, so search queries typed after
                            // this point filter against these restaurants.
                            currentRestaurantsList = restaurants
                            onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                            onUiStateLoaded(RestaurantSelectorUiState.ShowRestaurantsState(restaurants))
                            loginAnalytics.trackLoginFlowAction(
                                LoginFlowAction.DESTINATION_RESTAURANT_SELECTOR
                            )
                        }
                    }
                }
            ).addTo(disposables)
    }

    /**
     * postValue can be called from any thread. If several posts happen before the main thread
     * runs, observers see only the last one.
     */
    private fun onUiStateLoaded(uiEvents: RestaurantSelectorUiState) {
        _uiState.postValue(uiEvents)
    }

    /**
     * Each event gets its own coroutine because send suspends until the UI collects the event.
     */
    private fun onUiEventLoaded(uiEvents: RestaurantSelectorUiEvents) {
        viewModelScope.launch {
            _uiEvents.send(uiEvents)
        }
    }

    private fun onRoutingEventLoaded(routingEvent: RestaurantSelectorRoutingEvents) {
        viewModelScope.launch {
            _routingEvents.send(routingEvent)
        }
    }

    private fun isLoggedIn(): Boolean {
        return (authenticationManagerFactory.authenticationManager.isLoggedIn())
    }

    /**
     * The cache is cleared first. The restaurant is then stored and its rid passed to engagement,
     * and only after that is access checked.
     */
    fun selectDefaultRestaurant(restaurant: MinimalRestaurant) {
        clearCacheManager.clearCache()
        restaurantManager.setCurrentRestaurant(restaurant)
        engagementManager.setRestaurantId(restaurant.rid)
        getRestaurantAccess(restaurant.rid)
    }

    /**
     * Access failures are split by exception type into routing to login, routing to the restricted
     * view, or a generic error state.
     */
    private fun getRestaurantAccess(restaurantId: Long) {
        restaurantConfigurationManager.access
            .doOnSubscribe {
                onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(true))
            }
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .subscribeBy(
                onError = {
                    onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                    when (it) {
                        is RestaurantAccessUnauthorizedException -> {
                            //  Send the user back to the login screen
                            onRoutingEventLoaded(RestaurantSelectorRoutingEvents.GoToLoginView)
                        }
                        is RestaurantAccessRestrictedException -> {
                            // The title passed here tells this route apart from the empty-list
                            // route, which uses the same view.
                            onRoutingEventLoaded(RestaurantSelectorRoutingEvents.GoToAccessRestrictedView(ACCESS_VIEW_TITLE))
                        }
                        else -> {
                            onUiStateLoaded(RestaurantSelectorUiState.ErrorState)
                        }
                    }
                },
                onSuccess = {
                    fetchFullRestaurantInfoAndCheckForLockoutState(restaurantId)
                    restaurantConfigurationManager.clearAndStartPolling()
                }
            ).addTo(disposables)
    }

    private fun fetchFullRestaurantInfoAndCheckForLockoutState(restaurantId: Long) {
        // The filter passes every non-success result but passes a success only when its rid
        // matches the selected restaurant. For example, after choosing rid 42 while the manager
        // still holds rid 7, SUCCESS(7) is skipped and the flow waits for 42.
        restaurantManager.currentRestaurant()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .filter { it !is Result.SUCCESS || (it.data as Restaurant).rid == restaurantId }
            .doOnSubscribe {
                onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(true))
            }
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                    onUiStateLoaded(RestaurantSelectorUiState.ErrorState)
                },
                onNext = {
                    onUiEventLoaded(RestaurantSelectorUiEvents.LoadingEvent(false))
                    when {
                        // The cast assumes a success always carries a Restaurant. Results that are
                        // neither SUCCESS nor ERROR only clear the loading flag.
                        it is Result.SUCCESS -> {
                            verifyRestaurantPoliciesAndPerformNavigation(it.data as Restaurant)
                        }
                        it is Result.ERROR -> {
                            Timber.e(it.throwable)
                            onUiStateLoaded(RestaurantSelectorUiState.ErrorState)
                        }
                    }
                }
            ).addTo(disposables)
    }

    /**
     * Navigation goes ahead only when lockout is off. A locked-out restaurant shows the error
     * state instead.
     */
    private fun verifyRestaurantPoliciesAndPerformNavigation(restaurant: Restaurant) {
        if (!restaurant.policies.lockoutEnabled) {
            onRoutingEventLoaded(RestaurantSelectorRoutingEvents.GoToShiftView)
        } else {
            onUiStateLoaded(RestaurantSelectorUiState.ErrorState)
        }
    }

    /**
     * Entry point for search text. Debouncing and filtering happen in the subscription set up at
     * init.
     */
    fun searchRestaurantsByQuery(query: String) {
        searchQuerySubject.onNext(query)
    }

    /**
     * Names match without regard to case, while rid matches as a plain substring. For example,
     * query "12" matches rid 3125 and the name "bar 12". An empty query returns the whole list.
     */
    private fun filterRestaurantsByQuery(query: String): Observable<List<MinimalRestaurant>> {
        return if (query.isEmpty()) {
            Observable.just(currentRestaurantsList)
        } else {
            val filteredList = currentRestaurantsList.filter {
                it.name.contains(query, ignoreCase = true) || it.rid.toString().contains(query)
            }
            Observable.just(filteredList)
        }
    }

    /**
     * Re-runs only the initial list load. It does not repeat a failed access check or restaurant
     * fetch.
     */
    fun performRetry() {
        verifyLoginStateAndPerformRequest()
    }

    companion object {
        /**
         * Sent as the title of the access-restricted view when the restaurant list is empty.
         */
        private const val RESTAURANT_SELECTOR_BUG_FRAG_TITLE = "Empty Restaurant Selector"
        private const val ACCESS_VIEW_TITLE = "Restaurant Access Restricted"
    }

}
