/*
 * Exposes the DataStore of OAuthObject by resolving an AuthPrefsDataStoreV2 from its provider and
 * passing it to DataStoreModule.authPrefsDataStore on the held module instance. The module object
 * is fixed at construction, while the store is resolved on each get().
 */
package com.opentable.rallanix.data.preferences;

import com.opentable.rallanix.data.model.OAuthObject;
import com.opentable.rallanix.lib.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_AuthPrefsDataStoreFactory implements Factory<DataStore<OAuthObject>> {
  private final DataStoreModule module;

  private final Provider<AuthPrefsDataStoreV2> datastoreV2Provider;

  public DataStoreModule_AuthPrefsDataStoreFactory(
      DataStoreModule module, Provider<AuthPrefsDataStoreV2> datastoreV2Provider) {
    this.module = module;
    this.datastoreV2Provider = datastoreV2Provider;
  }

  @Override
  public DataStore<OAuthObject> get() {
    return authPrefsDataStore(module, datastoreV2Provider.get());
  }

  public static DataStoreModule_AuthPrefsDataStoreFactory create(DataStoreModule module,
      Provider<AuthPrefsDataStoreV2> datastoreV2Provider) {
    return new DataStoreModule_AuthPrefsDataStoreFactory(module, datastoreV2Provider);
  }

  public static DataStore<OAuthObject> authPrefsDataStore(DataStoreModule instance,
      AuthPrefsDataStoreV2 datastoreV2) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null DataStore.
    return Preconditions.checkNotNullFromProvides(instance.authPrefsDataStore(datastoreV2));
  }
}
