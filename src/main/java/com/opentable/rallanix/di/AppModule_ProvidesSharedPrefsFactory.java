/*
 * Builds SharedPreferences for Dagger by handing the application object from appProvider to
 * AppModule.providesSharedPrefs. Both get() and the static helper end in one null check, so a null
 * from the module throws at lookup.
 */
package com.opentable.rallanix.di;

import android.content.SharedPreferences;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPrefsFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<OpenTableApplication> appProvider;

  public AppModule_ProvidesSharedPrefsFactory(
      AppModule module, Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // No caching here: every call pulls a value from appProvider again and reruns the module
    // method.
    return providesSharedPrefs(module, appProvider.get());
  }

  public static AppModule_ProvidesSharedPrefsFactory create(
      AppModule module, Provider<OpenTableApplication> appProvider) {
    return new AppModule_ProvidesSharedPrefsFactory(module, appProvider);
  }

  public static SharedPreferences providesSharedPrefs(
      AppModule instance, OpenTableApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPrefs(app));
  }
}
