/*
 * Supplies ShiftAnalytics objects: each get() call asks the stored provider for a MixpanelService
 * and builds a new ShiftAnalytics with it through newInstance, which can also be called directly
 * when the service is already at hand.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftAnalytics_Factory implements Factory<ShiftAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public ShiftAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public ShiftAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static ShiftAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new ShiftAnalytics_Factory(mixpanelServiceProvider);
  }

  public static ShiftAnalytics newInstance(MixpanelService mixpanelService) {
    return new ShiftAnalytics(mixpanelService);
  }
}
