/*
 * Supplies RestaurantSelectionAnalytics built from a MixpanelService and a RestaurantManager.
 * get() resolves both providers every time it runs, Mixpanel first, and constructs a new object
 * through newInstance, which takes the two values in the same order. The factory itself holds only
 * the two providers.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.restaurant_stream.RestaurantManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantSelectionAnalytics_Factory implements Factory<RestaurantSelectionAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  /**
   * Provides the RestaurantManager handed to RestaurantSelectionAnalytics as its second
   * constructor argument.
   */
  private final Provider<RestaurantManager> restaurantManagerProvider;

  public RestaurantSelectionAnalytics_Factory(
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
    this.restaurantManagerProvider = restaurantManagerProvider;
  }

  @Override
  public RestaurantSelectionAnalytics get() {
    return newInstance(mixpanelServiceProvider.get(), restaurantManagerProvider.get());
  }

  public static RestaurantSelectionAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<RestaurantManager> restaurantManagerProvider) {
    return new RestaurantSelectionAnalytics_Factory(
        mixpanelServiceProvider,
        restaurantManagerProvider);
  }

  public static RestaurantSelectionAnalytics newInstance(MixpanelService mixpanelService,
      RestaurantManager restaurantManager) {
    return new RestaurantSelectionAnalytics(mixpanelService, restaurantManager);
  }
}
