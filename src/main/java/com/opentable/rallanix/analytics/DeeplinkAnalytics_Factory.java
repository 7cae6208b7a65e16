/*
 * Supplies DeeplinkAnalytics instances: get() asks the MixpanelService and BuildConfigHelper
 * providers for values each time it runs and builds a new object from them through newInstance,
 * which also serves callers that already hold both dependencies.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;
import com.opentable.rallanix.lib.build_config.BuildConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkAnalytics_Factory implements Factory<DeeplinkAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  /**
   * Provides the BuildConfigHelper handed to DeeplinkAnalytics as its second argument, named
   * buildHelper there.
   */
  private final Provider<BuildConfigHelper> buildHelperProvider;

  public DeeplinkAnalytics_Factory(Provider<MixpanelService> mixpanelServiceProvider,
      Provider<BuildConfigHelper> buildHelperProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
    this.buildHelperProvider = buildHelperProvider;
  }

  @Override
  public DeeplinkAnalytics get() {
    return newInstance(mixpanelServiceProvider.get(), buildHelperProvider.get());
  }

  public static DeeplinkAnalytics_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider,
      Provider<BuildConfigHelper> buildHelperProvider) {
    return new DeeplinkAnalytics_Factory(mixpanelServiceProvider, buildHelperProvider);
  }

  /**
   * No provider is involved here, so the two arguments are used exactly as given.
   */
  public static DeeplinkAnalytics newInstance(MixpanelService mixpanelService,
      BuildConfigHelper buildHelper) {
    return new DeeplinkAnalytics(mixpanelService, buildHelper);
  }
}
