/*
 * Supplies a UserPrefsDataStore produced by DataStoreModule.provideUserPrefsDataStore from
 * SharedPreferences and Gson. The factory stores the module and two providers, and get() resolves
 * the providers in order before routing everything through the static helper. A caller that
 * already holds the module, the preferences and Gson takes the same path by calling that helper
 * directly.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.UserPrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideUserPrefsDataStoreFactory implements Factory<UserPrefsDataStore> {
  private final DataStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreModule_ProvideUserPrefsDataStoreFactory(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPrefsDataStore get() {
    // Both providers are consulted on every call; any sharing of the resulting store depends on
    // the module method and the providers' bindings.
    return provideUserPrefsDataStore(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static DataStoreModule_ProvideUserPrefsDataStoreFactory create(DataStoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new DataStoreModule_ProvideUserPrefsDataStoreFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static UserPrefsDataStore provideUserPrefsDataStore(DataStoreModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPrefsDataStore(sharedPreferences, gson));
  }
}
