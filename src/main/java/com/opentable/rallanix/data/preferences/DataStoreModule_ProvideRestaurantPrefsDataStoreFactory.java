/*
 * Supplies a RestaurantPrefsDataStore built by DataStoreModule.provideRestaurantPrefsDataStore
 * from SharedPreferences and Gson. get() resolves both providers at call time and forwards them,
 * with the module fixed at construction, to the static provideRestaurantPrefsDataStore helper.
 * create() only wraps the inputs, so nothing is resolved until the first get().
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.RestaurantPrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvideRestaurantPrefsDataStoreFactory implements Factory<RestaurantPrefsDataStore> {
  private final DataStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreModule_ProvideRestaurantPrefsDataStoreFactory(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RestaurantPrefsDataStore get() {
    // The module method decides whether the returned store is shared, and this factory caches
    // nothing.
    return provideRestaurantPrefsDataStore(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static DataStoreModule_ProvideRestaurantPrefsDataStoreFactory create(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new DataStoreModule_ProvideRestaurantPrefsDataStoreFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static RestaurantPrefsDataStore provideRestaurantPrefsDataStore(DataStoreModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRestaurantPrefsDataStore(sharedPreferences, gson));
  }
}
