/*
 * Builds BootstrapConfigurationPrefsDataStoreV2 objects from SharedPreferences and Gson supplied
 * by providers. DataStoreModule_OidcBootstrapDataStoreFactory takes the result and passes it to
 * DataStoreModule, which exposes it as a DataStore of OIDCBootstrapItem.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapConfigurationPrefsDataStoreV2_Factory implements Factory<BootstrapConfigurationPrefsDataStoreV2> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<Gson> gsonProvider;

  public BootstrapConfigurationPrefsDataStoreV2_Factory(
      Provider<SharedPreferences> prefsProvider,
      Provider<Gson> gsonProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BootstrapConfigurationPrefsDataStoreV2 get() {
    // Each get() asks both providers again and builds a new store from whatever they return; any
    // reuse comes from the providers' own bindings, not from this factory.
    return newInstance(prefsProvider.get(), gsonProvider.get());
  }

  public static BootstrapConfigurationPrefsDataStoreV2_Factory create(
      Provider<SharedPreferences> prefsProvider, Provider<Gson> gsonProvider) {
    return new BootstrapConfigurationPrefsDataStoreV2_Factory(prefsProvider, gsonProvider);
  }

  public static BootstrapConfigurationPrefsDataStoreV2 newInstance(SharedPreferences prefs,
      Gson gson) {
    return new BootstrapConfigurationPrefsDataStoreV2(prefs, gson);
  }
}
