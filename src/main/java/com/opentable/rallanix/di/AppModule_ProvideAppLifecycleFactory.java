/*
 * Creates the ActivityLifecycleManager by giving AppModule.provideAppLifecycle the RxSchedulers
 * drawn from an injected provider. The schedulers are read on each get(), and the module method
 * runs once per call, so this class alone does not make the manager a single shared instance.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.RxSchedulers;
import com.opentable.rallanix.lifecycle.ActivityLifecycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppLifecycleFactory implements Factory<ActivityLifecycleManager> {
  private final AppModule module;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AppModule_ProvideAppLifecycleFactory(AppModule module,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ActivityLifecycleManager get() {
    return provideAppLifecycle(module, rxSchedulersProvider.get());
  }

  public static AppModule_ProvideAppLifecycleFactory create(AppModule module,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new AppModule_ProvideAppLifecycleFactory(module, rxSchedulersProvider);
  }

  public static ActivityLifecycleManager provideAppLifecycle(AppModule instance,
      RxSchedulers rxSchedulers) {
    // A null manager from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycle(rxSchedulers));
  }
}
