/*
 * Supplies TagUpdateAnalyticsImpl objects by resolving the MixpanelService provider on each get()
 * and passing the result to newInstance; create and the constructor only store the provider, so no
 * MixpanelService is obtained until get() runs.
 */
package com.opentable.rallanix.analytics;

import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagUpdateAnalyticsImpl_Factory implements Factory<TagUpdateAnalyticsImpl> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public TagUpdateAnalyticsImpl_Factory(Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public TagUpdateAnalyticsImpl get() {
    return newInstance(mixpanelServiceProvider.get());
  }

  public static TagUpdateAnalyticsImpl_Factory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new TagUpdateAnalyticsImpl_Factory(mixpanelServiceProvider);
  }

  /**
   * Lets callers that already hold a MixpanelService build the object without going through a
   * provider.
   */
  public static TagUpdateAnalyticsImpl newInstance(MixpanelService mixpanelService) {
    return new TagUpdateAnalyticsImpl(mixpanelService);
  }
}
