/*
 * Builds AuthPrefsDataStoreV2 objects from a SharedPreferences instance and a Gson instance, each
 * supplied by its own provider. DataStoreModule_AuthPrefsDataStoreFactory consumes this type and
 * hands it to DataStoreModule, which exposes it as a DataStore of OAuthObject.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPrefsDataStoreV2_Factory implements Factory<AuthPrefsDataStoreV2> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public AuthPrefsDataStoreV2_Factory(
      Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AuthPrefsDataStoreV2 get() {
    // Both providers are queried only when get() runs; create() itself never touches them.
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static AuthPrefsDataStoreV2_Factory create(
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new AuthPrefsDataStoreV2_Factory(prefsProvider, gsonProvider);
  }

  public static AuthPrefsDataStoreV2 newInstance(SharedPreferences prefs, Gson gson) {
    return new AuthPrefsDataStoreV2(prefs, gson);
  }
}
