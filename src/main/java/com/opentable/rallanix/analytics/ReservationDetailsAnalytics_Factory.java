/*
 * Turns a MixpanelService provider into ReservationDetailsAnalytics objects: create() or the
 * constructor stores the provider, and every get() resolves it and builds a new object through
 * newInstance, which callers holding a MixpanelService may call directly.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationDetailsAnalytics_Factory implements Factory<ReservationDetailsAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public ReservationDetailsAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public ReservationDetailsAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static ReservationDetailsAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new ReservationDetailsAnalytics_Factory(mixpanelServiceProvider);
  }

  public static ReservationDetailsAnalytics newInstance(MixpanelService mixpanelService) {
    return new ReservationDetailsAnalytics(mixpanelService);
  }
}
