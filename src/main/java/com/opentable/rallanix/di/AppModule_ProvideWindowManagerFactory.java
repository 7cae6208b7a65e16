/*
 * Obtains the WindowManager by handing the OpenTableApplication from an injected provider to
 * AppModule.provideWindowManager. Its output is the input type of
 * AppModule_ProvideDisplayMetricsFactory, and each get() asks the application provider again and
 * repeats the module call.
 */
package com.opentable.rallanix.di;

import android.view.WindowManager;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWindowManagerFactory implements Factory<WindowManager> {
  private final AppModule module;

  private final Provider<OpenTableApplication> appProvider;

  public AppModule_ProvideWindowManagerFactory(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WindowManager get() {
    return provideWindowManager(module, appProvider.get());
  }

  public static AppModule_ProvideWindowManagerFactory create(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    return new AppModule_ProvideWindowManagerFactory(module, appProvider);
  }

  public static WindowManager provideWindowManager(AppModule instance, OpenTableApplication app) {
    // A null WindowManager triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWindowManager(app));
  }
}
