/*
 * Supplies the LocaleTimeHelper from AppModule.provideLocaleTimeHelper; with no dependency
 * providers, each get() is a single module call guarded against null.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.utils.LocaleTimeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLocaleTimeHelperFactory implements Factory<LocaleTimeHelper> {
  private final AppModule module;

  public AppModule_ProvideLocaleTimeHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocaleTimeHelper get() {
    return provideLocaleTimeHelper(module);
  }

  public static AppModule_ProvideLocaleTimeHelperFactory create(AppModule module) {
    return new AppModule_ProvideLocaleTimeHelperFactory(module);
  }

  public static LocaleTimeHelper provideLocaleTimeHelper(AppModule instance) {
    // Throws NullPointerException if the module returns null instead of a helper.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleTimeHelper());
  }
}
