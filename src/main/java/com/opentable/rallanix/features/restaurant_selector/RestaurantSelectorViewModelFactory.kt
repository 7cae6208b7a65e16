/*
 * Builds the restaurant selector's view model for the lifecycle library's ViewModelProvider,
 * passing it the auth, cache, engagement, analytics, restaurant and scheduler dependencies held by
 * this factory.
 */
package com.opentable.rallanix.features.restaurant_selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.core.ClearCacheManager
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream

/**
 * Keeps one reference to each dependency, so every view model this factory creates shares the same
 * instances.
 */
class RestaurantSelectorViewModelFactory(
    private val authenticationManagerFactory: AuthenticationManagerFactory,
    private val clearCacheManager: ClearCacheManager,
    private val engagementManager: EngagementManager,
    private val loginAnalytics: LoginAnalytics,
    private val restaurantConfigurationManager: RestaurantConfigurationManager,
    private val restaurantManager: RestaurantManager,
    private val restaurantsStream: RestaurantsStream,
    private val rxSchedulers: RxSchedulers
) : ViewModelProvider.Factory {

    /**
     * Never looks at modelClass, so only requests for RestaurantSelectorViewModel, or one of its
     * supertypes, work.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T is unchecked; asking for any other class fails with a ClassCastException
        // where the result is used, not here.
        return RestaurantSelectorViewModel(
            authenticationManagerFactory,
            clearCacheManager,
            engagementManager,
            loginAnalytics,
            restaurantConfigurationManager,
            restaurantManager,
            restaurantsStream,
            rxSchedulers
        ) as T
    }
}
