/*
 * Hands the DateFormatter from AppModule.provideDateFormatter to Dagger; the formatter takes no
 * injected arguments, so create() needs only the module, and each get() calls it again.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
  private final AppModule module;

  public AppModule_ProvideDateFormatterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    return provideDateFormatter(module);
  }

  public static AppModule_ProvideDateFormatterFactory create(AppModule module) {
    return new AppModule_ProvideDateFormatterFactory(module);
  }

  public static DateFormatter provideDateFormatter(AppModule instance) {
    // Any null from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
  }
}
