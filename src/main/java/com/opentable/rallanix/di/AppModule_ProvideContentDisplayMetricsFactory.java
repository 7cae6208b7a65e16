/*
 * Yields a DisplayMetricsProvider built by AppModule.provideContentDisplayMetrics from the
 * OpenTableApplication that an injected provider supplies. It returns the same type as
 * AppModule_ProvideDisplayMetricsFactory but starts from the application rather than from a
 * WindowManager.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.OpenTableApplication;
import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContentDisplayMetricsFactory implements Factory<DisplayMetricsProvider> {
  private final AppModule module;

  private final Provider<OpenTableApplication> appProvider;

  public AppModule_ProvideContentDisplayMetricsFactory(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DisplayMetricsProvider get() {
    // The application is taken from its provider at call time, and each call runs the module
    // method again.
    return provideContentDisplayMetrics(module, appProvider.get());
  }

  public static AppModule_ProvideContentDisplayMetricsFactory create(AppModule module,
      Provider<OpenTableApplication> appProvider) {
    return new AppModule_ProvideContentDisplayMetricsFactory(module, appProvider);
  }

  public static DisplayMetricsProvider provideContentDisplayMetrics(AppModule instance,
      OpenTableApplication app) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentDisplayMetrics(app));
  }
}
