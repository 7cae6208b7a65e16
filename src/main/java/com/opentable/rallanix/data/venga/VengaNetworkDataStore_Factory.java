/*
 * Dagger factory that creates a VengaNetworkDataStore around a VengaApi, obtained from the stored
 * provider each time get() runs, and leaves the construction itself to newInstance.
 */
package com.opentable.rallanix.data.venga;

import com.opentable.rallanix.lib.api.VengaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VengaNetworkDataStore_Factory implements Factory<VengaNetworkDataStore> {
  private final Provider<VengaApi> apiProvider;

  public VengaNetworkDataStore_Factory(Provider<VengaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VengaNetworkDataStore get() {
    return newInstance(apiProvider.get());
  }

  public static VengaNetworkDataStore_Factory create(Provider<VengaApi> apiProvider) {
    return new VengaNetworkDataStore_Factory(apiProvider);
  }

  public static VengaNetworkDataStore newInstance(VengaApi api) {
    // Takes an already-resolved API, so a caller that holds one needs no provider.
    return new VengaNetworkDataStore(api);
  }
}
