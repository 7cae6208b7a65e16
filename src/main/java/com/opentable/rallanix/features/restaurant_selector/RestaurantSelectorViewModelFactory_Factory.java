/*
 * Builds a RestaurantSelectorViewModelFactory from eight injected dependencies, each reached
 * through a javax.inject Provider. The constructor and the static create method only store the
 * providers, so nothing is resolved until get() is called. On each get(), every provider is asked
 * once, in a fixed order, and the eight results are passed to newInstance, which calls the
 * RestaurantSelectorViewModelFactory constructor. Because newInstance uses new, every get()
 * returns a separate factory object, while whether its dependencies are shared depends on what
 * each provider returns.
 */
package com.opentable.rallanix.features.restaurant_selector;

import com.opentable.rallanix.lib.analytics.login.LoginAnalytics;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.core.ClearCacheManager;
import com.opentable.rallanix.lib.engagement.EngagementManager;
import com.opentable.rallanix.lib.mvvm.RxSchedulers;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantConfigurationManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantsStream;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantSelectorViewModelFactory_Factory implements Factory<RestaurantSelectorViewModelFactory> {
  private final Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider;

  private final Provider<ClearCacheManager> clearCacheManagerProvider;

  private final Provider<EngagementManager> engagementManagerProvider;

  private final Provider<LoginAnalytics> loginAnalyticsProvider;

  private final Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider;

  private final Provider<RestaurantManager> restaurantManagerProvider;

  private final Provider<RestaurantsStream> restaurantsStreamProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Keeps each provider as given without calling get() on it, so dependency lookup is postponed
   * until get() runs.
   */
  public RestaurantSelectorViewModelFactory_Factory(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<ClearCacheManager> clearCacheManagerProvider,
      Provider<EngagementManager> engagementManagerProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.authenticationManagerFactoryProvider = authenticationManagerFactoryProvider;
    this.clearCacheManagerProvider = clearCacheManagerProvider;
    this.engagementManagerProvider = engagementManagerProvider;
    this.loginAnalyticsProvider = loginAnalyticsProvider;
    this.restaurantConfigurationManagerProvider = restaurantConfigurationManagerProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
    this.restaurantsStreamProvider = restaurantsStreamProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public RestaurantSelectorViewModelFactory get() {
    // Calls get() on each of the eight providers exactly once per call, in the same order as the
    // newInstance parameters, so a provider that hands out fresh objects gives each new factory
    // its own dependencies.
    return newInstance(authenticationManagerFactoryProvider.get(), clearCacheManagerProvider.get(), engagementManagerProvider.get(), loginAnalyticsProvider.get(), restaurantConfigurationManagerProvider.get(), restaurantManagerProvider.get(), restaurantsStreamProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor, so callers can obtain this
   * factory without naming the constructor.
   */
  public static RestaurantSelectorViewModelFactory_Factory create(
      Provider<AuthenticationManagerFactory> authenticationManagerFactoryProvider,
      Provider<ClearCacheManager> clearCacheManagerProvider,
      Provider<EngagementManager> engagementManagerProvider,
      Provider<LoginAnalytics> loginAnalyticsProvider,
      Provider<RestaurantConfigurationManager> restaurantConfigurationManagerProvider,
      Provider<RestaurantManager> restaurantManagerProvider,
      Provider<RestaurantsStream> restaurantsStreamProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new RestaurantSelectorViewModelFactory_Factory(authenticationManagerFactoryProvider, clearCacheManagerProvider, engagementManagerProvider, loginAnalyticsProvider, restaurantConfigurationManagerProvider, restaurantManagerProvider, restaurantsStreamProvider, rxSchedulersProvider);
  }

  /**
   * Builds the factory directly from already-resolved dependencies, skipping the providers
   * entirely; get() routes through here, so a change to how the factory is constructed needs to be
   * made only in this one place.
   */
  public static RestaurantSelectorViewModelFactory newInstance(
      AuthenticationManagerFactory authenticationManagerFactory,
      ClearCacheManager clearCacheManager,
      EngagementManager engagementManager, LoginAnalytics loginAnalytics,
      RestaurantConfigurationManager restaurantConfigurationManager,
      RestaurantManager restaurantManager, RestaurantsStream restaurantsStream,
      RxSchedulers rxSchedulers) {
    // The argument order here must follow the RestaurantSelectorViewModelFactory constructor's
    // parameter order.
    return new RestaurantSelectorViewModelFactory(authenticationManagerFactory, clearCacheManager, engagementManager, loginAnalytics, restaurantConfigurationManager, restaurantManager, restaurantsStream, rxSchedulers);
  }
}
