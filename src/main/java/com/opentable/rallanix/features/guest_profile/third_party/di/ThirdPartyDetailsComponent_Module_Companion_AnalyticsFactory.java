/*
 * Supplies GuestProfile3PAnalytics by taking a MixpanelService from its provider and passing it to
 * the module's analytics method. The component calls create and wraps the result in DoubleCheck,
 * so this runs once per component.
 */
package com.opentable.rallanix.features.guest_profile.third_party.di;

import com.opentable.rallanix.features.guest_profile.third_party.GuestProfile3PAnalytics;
import com.opentable.rallanix.lib.analytics.MixpanelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyDetailsComponent_Module_Companion_AnalyticsFactory implements Factory<GuestProfile3PAnalytics> {
  private final Provider<MixpanelService> mixpanelServiceProvider;

  public ThirdPartyDetailsComponent_Module_Companion_AnalyticsFactory(
      Provider<MixpanelService> mixpanelServiceProvider) {
    this.mixpanelServiceProvider = mixpanelServiceProvider;
  }

  @Override
  public GuestProfile3PAnalytics get() {
    return analytics(mixpanelServiceProvider.get());
  }

  public static ThirdPartyDetailsComponent_Module_Companion_AnalyticsFactory create(
      Provider<MixpanelService> mixpanelServiceProvider) {
    return new ThirdPartyDetailsComponent_Module_Companion_AnalyticsFactory(mixpanelServiceProvider);
  }

  /**
   * Static, so a caller already holding a service can skip the provider. A null from the module
   * method becomes a NullPointerException instead of an injected null.
   */
  public static GuestProfile3PAnalytics analytics(MixpanelService mixpanelService) {
    return Preconditions.checkNotNullFromProvides(ThirdPartyDetailsComponent.Module.Companion.analytics(mixpanelService));
  }
}
