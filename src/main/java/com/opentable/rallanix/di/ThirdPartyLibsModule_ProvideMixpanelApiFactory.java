/*
 * Supplies the MixpanelAPI binding by passing the OpenTableApplication from its provider to
 * ThirdPartyLibsModule.provideMixpanelApi. get() resolves the application on each call, while the
 * static method accepts an application already in hand.
 */
package com.opentable.rallanix.di;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThirdPartyLibsModule_ProvideMixpanelApiFactory implements Factory<MixpanelAPI> {
  private final ThirdPartyLibsModule module;

  private final Provider<OpenTableApplication> appProvider;

  public ThirdPartyLibsModule_ProvideMixpanelApiFactory(ThirdPartyLibsModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Nothing is kept between calls, so each get() runs the module method again with the current
    // provider value.
    return provideMixpanelApi(module, appProvider.get());
  }

  public static ThirdPartyLibsModule_ProvideMixpanelApiFactory create(ThirdPartyLibsModule module,
      Provider<OpenTableApplication> appProvider) {
    return new ThirdPartyLibsModule_ProvideMixpanelApiFactory(module, appProvider);
  }

  public static MixpanelAPI provideMixpanelApi(ThirdPartyLibsModule instance,
      OpenTableApplication app) {
    // Throws on a null return from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMixpanelApi(app));
  }
}
