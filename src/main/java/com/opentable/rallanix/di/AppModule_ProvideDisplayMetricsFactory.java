/*
 * Derives a DisplayMetricsProvider from a WindowManager: get() pulls the WindowManager from its
 * provider and passes it to AppModule.provideDisplayMetrics. Since
 * AppModule_ProvideWindowManagerFactory builds a WindowManager from the application, these
 * factories can form a chain of application, then window manager, then display metrics, depending
 * on how the providers are wired.
 */
package com.opentable.rallanix.di;

import android.view.WindowManager;

import com.opentable.rallanix.utils.displayProvider.DisplayMetricsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisplayMetricsFactory implements Factory<DisplayMetricsProvider> {
  private final AppModule module;

  private final Provider<WindowManager> windowManagerProvider;

  public AppModule_ProvideDisplayMetricsFactory(AppModule module,
      Provider<WindowManager> windowManagerProvider) {
    this.module = module;
    this.windowManagerProvider = windowManagerProvider;
  }

  @Override
  public DisplayMetricsProvider get() {
    return provideDisplayMetrics(module, windowManagerProvider.get());
  }

  public static AppModule_ProvideDisplayMetricsFactory create(AppModule module,
      Provider<WindowManager> windowManagerProvider) {
    return new AppModule_ProvideDisplayMetricsFactory(module, windowManagerProvider);
  }

  public static DisplayMetricsProvider provideDisplayMetrics(AppModule instance,
      WindowManager windowManager) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDisplayMetrics(windowManager));
  }
}
