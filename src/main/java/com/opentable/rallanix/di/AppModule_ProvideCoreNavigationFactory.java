/*
 * Supplies CoreNavigation from AppModule.provideCoreNavigation with no injected inputs; every
 * get() invokes the module method again and keeps nothing between calls.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.core.CoreNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCoreNavigationFactory implements Factory<CoreNavigation> {
  private final AppModule module;

  public AppModule_ProvideCoreNavigationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoreNavigation get() {
    return provideCoreNavigation(module);
  }

  public static AppModule_ProvideCoreNavigationFactory create(AppModule module) {
    return new AppModule_ProvideCoreNavigationFactory(module);
  }

  public static CoreNavigation provideCoreNavigation(AppModule instance) {
    // NullPointerException results if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreNavigation());
  }
}
