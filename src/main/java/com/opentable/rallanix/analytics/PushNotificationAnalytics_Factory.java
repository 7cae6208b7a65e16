/*
 * Supplies PushNotificationAnalytics objects whose only dependency is a MixpanelService. The
 * service is fetched from the provider when get() runs, not when the factory is made, and each
 * call constructs a fresh object through newInstance.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationAnalytics_Factory implements Factory<PushNotificationAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public PushNotificationAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public PushNotificationAnalytics get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static PushNotificationAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new PushNotificationAnalytics_Factory(mixpanelServiceProvider);
  }

  public static PushNotificationAnalytics newInstance(MixpanelService mixpanelService) {
    return new PushNotificationAnalytics(mixpanelService);
  }
}
