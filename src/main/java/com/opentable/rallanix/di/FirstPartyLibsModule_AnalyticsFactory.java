/*
 * Supplies EngAnalytics to Dagger by resolving a MixpanelService and passing it to
 * FirstPartyLibsModule.analytics. The Mixpanel dependency is looked up only when get() runs, not
 * when create() builds the factory, and the static analytics helper ensures the module's result is
 * never null when handed out.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.analytics.EngAnalytics;
import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstPartyLibsModule_AnalyticsFactory implements Factory<EngAnalytics> {
  private final FirstPartyLibsModule module;

  private final Provider<MixpanelService> mixpanelServiceProvider;

  public FirstPartyLibsModule_AnalyticsFactory(
      FirstPartyLibsModule module, Provider<MixpanelService> mixpanelServiceProvider) {
    this.module = module;
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public EngAnalytics get() {
    return analytics(module, mixpanelServiceProvider.get());
  }

  public static FirstPartyLibsModule_AnalyticsFactory create(
      FirstPartyLibsModule module, Provider<MixpanelService> mixpanelServiceProvider) {
    return new FirstPartyLibsModule_AnalyticsFactory(module, mixpanelServiceProvider);
  }

  public static EngAnalytics analytics(
      FirstPartyLibsModule instance, MixpanelService mixpanelService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.analytics(mixpanelService));
  }
}
