/*
 * Dagger Factory producing the DataStore<OTEnvironment> from
 * HttpConfigModule.environmentDataStore, feeding it the SharedPreferences resolved from its
 * provider. Each get() fetches the preferences again and calls the module, so whether callers
 * share one store depends on how the module or component scopes it.
 */
package com.opentable.rallanix.data.http;

import android.content.SharedPreferences;

import com.opentable.rallanix.lib.storage.DataStore;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpConfigModule_EnvironmentDataStoreFactory implements Factory<DataStore<OTEnvironment>> {
  private final HttpConfigModule module;

  /**
   * Android SharedPreferences handed straight to the module; which keys are read or written is
   * decided inside environmentDataStore.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public HttpConfigModule_EnvironmentDataStoreFactory(HttpConfigModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DataStore<OTEnvironment> get() {
    return environmentDataStore(module, sharedPreferencesProvider.get());
  }

  public static HttpConfigModule_EnvironmentDataStoreFactory create(HttpConfigModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new HttpConfigModule_EnvironmentDataStoreFactory(module, sharedPreferencesProvider);
  }

  public static DataStore<OTEnvironment> environmentDataStore(HttpConfigModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // DataStore reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.environmentDataStore(sharedPreferences));
  }
}
