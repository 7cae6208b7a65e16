/*
 * Produces StaffPrefsDataStore for Dagger, giving it Android SharedPreferences and a Gson instance
 * taken from providers on every get call.
 */
package com.opentable.rallanix.data.staff;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffPrefsDataStore_Factory implements Factory<StaffPrefsDataStore> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public StaffPrefsDataStore_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StaffPrefsDataStore get() {
    // Both providers are queried on each call, so each new store wraps whatever preferences and
    // Gson objects they return at that moment.
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static StaffPrefsDataStore_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    return new StaffPrefsDataStore_Factory(prefsProvider, gsonProvider);
  }

  /**
   * Takes the two dependencies directly, bypassing the providers.
   */
  public static StaffPrefsDataStore newInstance(SharedPreferences prefs, Gson gson) {
    return new StaffPrefsDataStore(prefs, gson);
  }
}
