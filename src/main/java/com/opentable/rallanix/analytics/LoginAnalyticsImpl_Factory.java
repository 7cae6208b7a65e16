/*
 * Supplies LoginAnalyticsImpl objects: get() fetches a MixpanelService from the stored provider
 * each time and passes it to newInstance, so each call yields a new instance; newInstance can also
 * be used directly with an existing MixpanelService.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAnalyticsImpl_Factory implements Factory<LoginAnalyticsImpl> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public LoginAnalyticsImpl_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public LoginAnalyticsImpl get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static LoginAnalyticsImpl_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new LoginAnalyticsImpl_Factory(mixpanelServiceProvider);
  }

  public static LoginAnalyticsImpl newInstance(MixpanelService mixpanelService) {
    return new LoginAnalyticsImpl(mixpanelService);
  }
}
