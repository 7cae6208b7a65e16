/*
 * Supplies the OpenTableApplication that AppModule.providesCustomApplication returns; several
 * other factories here take a Provider of this type, so it sits at the start of their inputs.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesCustomApplicationFactory implements Factory<OpenTableApplication> {
  private final AppModule module;

  public AppModule_ProvidesCustomApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OpenTableApplication get() {
    return providesCustomApplication(module);
  }

  public static AppModule_ProvidesCustomApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesCustomApplicationFactory(module);
  }

  public static OpenTableApplication providesCustomApplication(AppModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomApplication());
  }
}
