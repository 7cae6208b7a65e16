/*
 * Creates RestaurantAnalytics from a MixpanelService. get() reads the provider on each call and
 * delegates to newInstance, so the factory keeps no instance between calls; create() is a static
 * shortcut for the constructor.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantAnalytics_Factory implements Factory<RestaurantAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public RestaurantAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public RestaurantAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static RestaurantAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new RestaurantAnalytics_Factory(mixpanelServiceProvider);
  }

  public static RestaurantAnalytics newInstance(MixpanelService mixpanelService) {
    return new RestaurantAnalytics(mixpanelService);
  }
}
