/*
 * Exposes the DataStore of AppAuth AuthState. get() resolves an AuthStatePrefsDataStoreV3 and
 * hands it to DataStoreModule.authStateDataStore on the module instance given at construction.
 * DataStoreModule decides what is returned, whether the V3 store itself or a wrapper.
 */
package com.opentable.rallanix.data.preferences;

import com.opentable.rallanix.lib.storage.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.openid.appauth.AuthState;

public final class DataStoreModule_AuthStateDataStoreFactory implements Factory<DataStore<AuthState>> {
  private final DataStoreModule module;

  private final Provider<AuthStatePrefsDataStoreV3> dataStoreV3Provider;

  public DataStoreModule_AuthStateDataStoreFactory(
      DataStoreModule module, Provider<AuthStatePrefsDataStoreV3> dataStoreV3Provider) {
    this.module = module;
    this.dataStoreV3Provider = dataStoreV3Provider;
  }

  @Override
  public DataStore<AuthState> get() {
    return authStateDataStore(module, dataStoreV3Provider.get());
  }

  public static DataStoreModule_AuthStateDataStoreFactory create(DataStoreModule module,
      Provider<AuthStatePrefsDataStoreV3> dataStoreV3Provider) {
    return new DataStoreModule_AuthStateDataStoreFactory(module, dataStoreV3Provider);
  }

  public static DataStore<AuthState> authStateDataStore(DataStoreModule instance,
      AuthStatePrefsDataStoreV3 dataStoreV3) {
    // A null result from the module method is rejected here with a NullPointerException instead of
    // being passed on to consumers.
    return Preconditions.checkNotNullFromProvides(instance.authStateDataStore(dataStoreV3));
  }
}
