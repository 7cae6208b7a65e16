/*
 * Builds StandaloneAnalyticsListeners from two analytics objects, a RestaurantSelectionAnalytics
 * and an AppStatusAnalytics, rather than from MixpanelService directly as most of the other
 * analytics factories do. Each get() resolves both providers, restaurant selection first, and
 * passes the results to newInstance. A new listeners object is created on every call.
 */
package com.opentable.rallanix.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandaloneAnalyticsListeners_Factory implements Factory<StandaloneAnalyticsListeners> {
  private final Provider<RestaurantSelectionAnalytics> restaurantSelectionAnalyticsProvider;

  /**
   * Supplies the AppStatusAnalytics passed as the second constructor argument.
   */
  private final Provider<AppStatusAnalytics> appForegroundAnalyticsProvider;

  public StandaloneAnalyticsListeners_Factory(
      Provider<RestaurantSelectionAnalytics> restaurantSelectionAnalyticsProvider,
      Provider<AppStatusAnalytics> appForegroundAnalyticsProvider) {
    this.restaurantSelectionAnalyticsProvider = restaurantSelectionAnalyticsProvider;
    this.appForegroundAnalyticsProvider = appForegroundAnalyticsProvider;
  }

  @Override
  public StandaloneAnalyticsListeners get() {
    return newInstance(restaurantSelectionAnalyticsProvider.get(), appForegroundAnalyticsProvider.get());
  }

  public static StandaloneAnalyticsListeners_Factory create(
      Provider<RestaurantSelectionAnalytics> restaurantSelectionAnalyticsProvider,
      Provider<AppStatusAnalytics> appForegroundAnalyticsProvider) {
    return new StandaloneAnalyticsListeners_Factory(
        restaurantSelectionAnalyticsProvider,
        appForegroundAnalyticsProvider);
  }

  /**
   * The two parameters have different types, so swapping them at a call site will not compile.
   */
  public static StandaloneAnalyticsListeners newInstance(
      RestaurantSelectionAnalytics restaurantSelectionAnalytics,
      AppStatusAnalytics appForegroundAnalytics) {
    return new StandaloneAnalyticsListeners(
        restaurantSelectionAnalytics,
        appForegroundAnalytics);
  }
}
