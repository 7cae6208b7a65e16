/*
 * Provides the RxSchedulers from AppModule.providesRxSchedulers with no inputs of its own; the
 * lifecycle and device tracker factories take RxSchedulers through providers, which may be backed
 * by this class.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRxSchedulersFactory implements Factory<RxSchedulers> {
  private final AppModule module;

  public AppModule_ProvidesRxSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return providesRxSchedulers(module);
  }

  public static AppModule_ProvidesRxSchedulersFactory create(AppModule module) {
    return new AppModule_ProvidesRxSchedulersFactory(module);
  }

  public static RxSchedulers providesRxSchedulers(AppModule instance) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRxSchedulers());
  }
}
