/*
 * Provides RxSchedulers from AppModule.rxSchedulers, which takes no dependencies, so only the
 * module instance is stored.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.lib.mvvm.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_RxSchedulersFactory implements Factory<RxSchedulers> {
  private final AppModule module;

  public AppModule_RxSchedulersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return rxSchedulers(module);
  }

  public static AppModule_RxSchedulersFactory create(AppModule module) {
    return new AppModule_RxSchedulersFactory(module);
  }

  public static RxSchedulers rxSchedulers(AppModule instance) {
    // Throws NullPointerException if the module method returns null; every get() call invokes the
    // module method again.
    return Preconditions.checkNotNullFromProvides(instance.rxSchedulers());
  }
}
