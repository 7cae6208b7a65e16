/*
 * Provides the CurrencyFormatter that AppModule.provideCurrencyFormatter returns, needing only the
 * module instance, which is held for the factory's lifetime and used on each get().
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.currency.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  private final AppModule module;

  public AppModule_ProvideCurrencyFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CurrencyFormatter get() {
    return provideCurrencyFormatter(module);
  }

  public static AppModule_ProvideCurrencyFormatterFactory create(AppModule module) {
    return new AppModule_ProvideCurrencyFormatterFactory(module);
  }

  public static CurrencyFormatter provideCurrencyFormatter(AppModule instance) {
    // Null from the module is not passed on; NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyFormatter());
  }
}
