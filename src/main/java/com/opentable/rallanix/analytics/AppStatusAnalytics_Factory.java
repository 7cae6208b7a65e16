/*
 * Supplies AppStatusAnalytics instances for Dagger. get() pulls a MixpanelService, an
 * ActivityLifecycleManager and a DeviceTracker from their providers at call time and passes them
 * to newInstance in that order. A new AppStatusAnalytics is built on every call. create() and the
 * constructor only store the providers.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusAnalytics_Factory implements Factory<AppStatusAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  /**
   * Supplies the ActivityLifecycleManager that is passed as the second constructor argument of
   * AppStatusAnalytics.
   */
  private final Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider;

  private final Provider<DeviceTracker> deviceTrackerProvider;

  public AppStatusAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<DeviceTracker> deviceTrackerProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
    this.applicationLifecycleManagerProvider = applicationLifecycleManagerProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
  }

  @Override
  public AppStatusAnalytics get() {
    // Providers are called left to right, so if one throws, the later ones are never asked and no
    // object is built.
    return newInstance(
        mixpanelServiceProvider.get(),
        applicationLifecycleManagerProvider.get(),
        deviceTrackerProvider.get());
  }

  public static AppStatusAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<ActivityLifecycleManager> applicationLifecycleManagerProvider,
      Provider<DeviceTracker> deviceTrackerProvider) {
    return new AppStatusAnalytics_Factory(
        mixpanelServiceProvider,
        applicationLifecycleManagerProvider,
        deviceTrackerProvider);
  }

  public static AppStatusAnalytics newInstance(MixpanelService mixpanelService,
      ActivityLifecycleManager applicationLifecycleManager, DeviceTracker deviceTracker) {
    return new AppStatusAnalytics(mixpanelService, applicationLifecycleManager, deviceTracker);
  }
}
