/*
 * Builds a FeaturePrefsDataStoreV2 from a SharedPreferences and a Gson, each taken from its own
 * Provider at the moment get() runs. Every call yields a new store.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturePrefsDataStoreV2_Factory implements Factory<FeaturePrefsDataStoreV2> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public FeaturePrefsDataStoreV2_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeaturePrefsDataStoreV2 get() {
    // Providers are read left to right, prefs then gson. If either provider throws, no store is
    // built.
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static FeaturePrefsDataStoreV2_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    return new FeaturePrefsDataStoreV2_Factory(prefsProvider, gsonProvider);
  }

  public static FeaturePrefsDataStoreV2 newInstance(SharedPreferences prefs, Gson gson) {
    return new FeaturePrefsDataStoreV2(prefs, gson);
  }
}
