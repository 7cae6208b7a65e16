/*
 * Supplies the client ID string: get() resolves NetworkPrefsDataStore, and the module reads the ID
 * from it. A null ID throws a NullPointerException here instead of reaching the user agent format.
 */
package com.opentable.rallanix.data;

import com.opentable.rallanix.data.network.NetworkPrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataApiModule_ProvideClientIDFactory implements Factory<String> {
  private final DataApiModule module;

  private final Provider<NetworkPrefsDataStore> dataStoreProvider;

  public DataApiModule_ProvideClientIDFactory(DataApiModule module,
      Provider<NetworkPrefsDataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public String get() {
    // Each call reads the store again; the singleton scope on the binding is what fixes one value.
    return provideClientID(module, dataStoreProvider.get());
  }

  public static DataApiModule_ProvideClientIDFactory create(DataApiModule module,
      Provider<NetworkPrefsDataStore> dataStoreProvider) {
    return new DataApiModule_ProvideClientIDFactory(module, dataStoreProvider);
  }

  public static String provideClientID(DataApiModule instance, NetworkPrefsDataStore dataStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientID(dataStore));
  }
}
