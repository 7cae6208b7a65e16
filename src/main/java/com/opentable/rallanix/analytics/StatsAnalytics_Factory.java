/*
 * Builds StatsAnalytics objects for dependency injection: get() pulls a MixpanelService from the
 * stored provider and hands it to newInstance, which calls the constructor, so every get() yields
 * a new object and nothing is cached here.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsAnalytics_Factory implements Factory<StatsAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public StatsAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public StatsAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static StatsAnalytics_Factory create(Provider<MixpanelService> mixpanelServiceProvider) {
    return new StatsAnalytics_Factory(mixpanelServiceProvider);
  }

  public static StatsAnalytics newInstance(MixpanelService mixpanelService) {
    return new StatsAnalytics(mixpanelService);
  }
}
