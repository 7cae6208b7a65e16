/*
 * Dagger factory that builds a NetworkPrefsDataStore around the SharedPreferences supplied by a
 * provider. create wraps the provider, and get resolves it and delegates to newInstance.
 */
package com.opentable.rallanix.data.network;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkPrefsDataStore_Factory implements Factory<NetworkPrefsDataStore> {
  private final Provider<SharedPreferences> prefsProvider;

  public NetworkPrefsDataStore_Factory(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NetworkPrefsDataStore get() {
    return newInstance(prefsProvider.get());
  }

  public static NetworkPrefsDataStore_Factory create(Provider<SharedPreferences> prefsProvider) {
    return new NetworkPrefsDataStore_Factory(prefsProvider);
  }

  /**
   * Public static entry point, so code outside this package can build the store even though its
   * constructor is package-private.
   */
  public static NetworkPrefsDataStore newInstance(SharedPreferences prefs) {
    return new NetworkPrefsDataStore(prefs);
  }
}
