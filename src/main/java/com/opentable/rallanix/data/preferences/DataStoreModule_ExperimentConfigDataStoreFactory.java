/*
 * Exposes a DataStore of ExperimentConfigData built by DataStoreModule.experimentConfigDataStore
 * from raw SharedPreferences and Gson. Unlike the auth and bootstrap stores, no intermediate prefs
 * data store class is resolved first. The module method receives the two base dependencies
 * directly, and the module instance is fixed when the factory is created.
 */
package com.opentable.rallanix.data.preferences;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ExperimentConfigDataStoreFactory implements Factory<DataStore<ExperimentConfigData>> {
  private final DataStoreModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public DataStoreModule_ExperimentConfigDataStoreFactory(
      DataStoreModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataStore<ExperimentConfigData> get() {
    // Arguments are evaluated left to right, so SharedPreferences is resolved before Gson on every
    // call.
    return experimentConfigDataStore(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static DataStoreModule_ExperimentConfigDataStoreFactory create(DataStoreModule module,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new DataStoreModule_ExperimentConfigDataStoreFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static DataStore<ExperimentConfigData> experimentConfigDataStore(DataStoreModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.experimentConfigDataStore(sharedPreferences, gson));
  }
}
