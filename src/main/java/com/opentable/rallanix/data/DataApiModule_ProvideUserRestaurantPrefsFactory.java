/*
 * Gives Dagger a SharedPreferences object that DataApiModule opens from the OpenTableApplication.
 * The application comes from its Provider on each get(), and the static helper throws
 * NullPointerException if the module returns null. The factory keeps no preferences object, so
 * every get() calls the module again.
 */
package com.opentable.rallanix.data;

import android.content.SharedPreferences;

import com.opentable.rallanix.OpenTableApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataApiModule_ProvideUserRestaurantPrefsFactory implements Factory<SharedPreferences> {
  private final DataApiModule module;

  private final Provider<OpenTableApplication> appProvider;

  public DataApiModule_ProvideUserRestaurantPrefsFactory(DataApiModule module,
      Provider<OpenTableApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is resolved only here, so the factory holds no Android object until
    // preferences are requested.
    return provideUserRestaurantPrefs(module, appProvider.get());
  }

  public static DataApiModule_ProvideUserRestaurantPrefsFactory create(DataApiModule module,
      Provider<OpenTableApplication> appProvider) {
    return new DataApiModule_ProvideUserRestaurantPrefsFactory(module, appProvider);
  }

  public static SharedPreferences provideUserRestaurantPrefs(DataApiModule instance,
      OpenTableApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRestaurantPrefs(app));
  }
}
