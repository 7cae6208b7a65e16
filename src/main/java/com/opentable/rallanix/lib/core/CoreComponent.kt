/*
 * Service locator contract: each method returns one shared dependency. The dependencies cover
 * restaurant and reservation streams, engagement, authentication, navigation, cache clearing,
 * remote and experiment config, analytics, logout, guest spend data and Rx schedulers. Callers
 * obtain an instance through CoreComponentProvider.coreComponent() and pull only the services they
 * need from it.
 */
package com.opentable.rallanix.lib.core

import com.opentable.rallanix.lib.analytics.MixpanelService
import com.opentable.rallanix.lib.analytics.login.LoginAnalytics
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory
import com.opentable.rallanix.lib.auth.LogoutHelper
import com.opentable.rallanix.lib.engagement.EngagementManager
import com.opentable.rallanix.lib.guest_stream.GuestSpendRepository
import com.opentable.rallanix.lib.mvvm.RxSchedulers
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream
import com.opentable.rallanix.lib.xp_config.ExperimentConfig

interface CoreComponent {
    fun restaurantStream(): RestaurantsStream
    fun restaurantConfigurationManager(): RestaurantConfigurationManager
    fun restaurantManager(): RestaurantManager
    fun engagementManager(): EngagementManager
    fun reservationManager(): ReservationManager
    /**
     * Authentication is one step further in: read authenticationManager on the returned factory to
     * get the AuthenticationManager.
     */
    fun authenticationManagerFactory(): AuthenticationManagerFactory
    fun coreNavigation(): CoreNavigation
    fun clearCacheManager(): ClearCacheManager
    fun remoteConfig(): RemoteConfig
    fun experimentConfig(): ExperimentConfig
    fun mixpanelService(): MixpanelService
    fun loginAnalytics(): LoginAnalytics
    fun logoutHelper(): LogoutHelper
    fun guestSpendRepository(): GuestSpendRepository
    fun schedulers(): RxSchedulers
}
