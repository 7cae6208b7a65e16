/*
 * Builds a new MakeReservationAnalytics on each get() call, passing it the MixpanelService that
 * the stored provider returns at that moment; create() wraps the constructor, and newInstance()
 * skips providers for callers that already hold a MixpanelService.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MakeReservationAnalytics_Factory implements Factory<MakeReservationAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public MakeReservationAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public MakeReservationAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static MakeReservationAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new MakeReservationAnalytics_Factory(mixpanelServiceProvider);
  }

  public static MakeReservationAnalytics newInstance(MixpanelService mixpanelService) {
    return new MakeReservationAnalytics(mixpanelService);
  }
}
