/*
 * Exposes a DataStore of OIDCBootstrapItem by resolving a BootstrapConfigurationPrefsDataStoreV2
 * and passing it to DataStoreModule.oidcBootstrapDataStore. The factory holds the module object
 * and one provider. create() merely wraps them, so the bootstrap store and its SharedPreferences
 * and Gson are not resolved until get().
 */
package com.opentable.rallanix.data.preferences;

import com.opentable.rallanix.data.bootstrap.OIDCBootstrapItem;
import com.opentable.rallanix.lib.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_OidcBootstrapDataStoreFactory implements Factory<DataStore<OIDCBootstrapItem>> {
  private final DataStoreModule module;

  private final Provider<BootstrapConfigurationPrefsDataStoreV2> dataStoreV2Provider;

  public DataStoreModule_OidcBootstrapDataStoreFactory(
      DataStoreModule module,
      Provider<BootstrapConfigurationPrefsDataStoreV2> dataStoreV2Provider) {
    this.module = module;
    this.dataStoreV2Provider = dataStoreV2Provider;
  }

  @Override
  public DataStore<OIDCBootstrapItem> get() {
    return oidcBootstrapDataStore(module, dataStoreV2Provider.get());
  }

  public static DataStoreModule_OidcBootstrapDataStoreFactory create(DataStoreModule module,
      Provider<BootstrapConfigurationPrefsDataStoreV2> dataStoreV2Provider) {
    return new DataStoreModule_OidcBootstrapDataStoreFactory(module, dataStoreV2Provider);
  }

  public static DataStore<OIDCBootstrapItem> oidcBootstrapDataStore(DataStoreModule instance,
      BootstrapConfigurationPrefsDataStoreV2 dataStoreV2) {
    // Throws NullPointerException if the module method yields null, so consumers of this DataStore
    // can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.oidcBootstrapDataStore(dataStoreV2));
  }
}
