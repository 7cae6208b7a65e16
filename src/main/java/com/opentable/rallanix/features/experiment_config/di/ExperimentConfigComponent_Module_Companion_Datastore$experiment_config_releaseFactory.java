/*
 * Provides the DataStore of ExperimentConfigData. get() resolves SharedPreferences and then Gson,
 * and passes both to the module's companion method, whose result is checked for null. The
 * component wraps this factory in DoubleCheck, so the data store is built once per component even
 * though this class would build a new one on every get.
 */
package com.opentable.rallanix.features.experiment_config.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.ExperimentConfigData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExperimentConfigComponent_Module_Companion_Datastore$experiment_config_releaseFactory implements Factory<DataStore<ExperimentConfigData>> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ExperimentConfigComponent_Module_Companion_Datastore$experiment_config_releaseFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataStore<ExperimentConfigData> get() {
    // Both providers are asked on every call, and this class holds no state beyond the two
    // providers.
    return datastore$experiment_config_release(sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static ExperimentConfigComponent_Module_Companion_Datastore$experiment_config_releaseFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new ExperimentConfigComponent_Module_Companion_Datastore$experiment_config_releaseFactory(sharedPreferencesProvider, gsonProvider);
  }

  /**
   * The static form lets a caller that holds both values skip the providers, and a null from the
   * module becomes a NullPointerException.
   */
  public static DataStore<ExperimentConfigData> datastore$experiment_config_release(SharedPreferences preferences, Gson gson) {
    return Preconditions.checkNotNullFromProvides(ExperimentConfigComponent.Module.Companion.datastore$experiment_config_release(preferences, gson));
  }
}
