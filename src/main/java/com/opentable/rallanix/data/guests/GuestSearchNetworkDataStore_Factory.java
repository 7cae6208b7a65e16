/*
 * Dagger factory for GuestSearchNetworkDataStore that resolves the GuestSearchApi provider inside
 * get() and constructs a fresh data store from it on every call.
 */
package com.opentable.rallanix.data.guests;

import com.opentable.rallanix.lib.api.GuestSearchApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestSearchNetworkDataStore_Factory implements Factory<GuestSearchNetworkDataStore> {
  private final Provider<GuestSearchApi> guestSearchApiProvider;

  public GuestSearchNetworkDataStore_Factory(Provider<GuestSearchApi> guestSearchApiProvider) {
    this.guestSearchApiProvider = guestSearchApiProvider;
  }

  @Override
  public GuestSearchNetworkDataStore get() {
    return newInstance(guestSearchApiProvider.get());
  }

  public static GuestSearchNetworkDataStore_Factory create(
      Provider<GuestSearchApi> guestSearchApiProvider) {
    return new GuestSearchNetworkDataStore_Factory(guestSearchApiProvider);
  }

  /**
   * Static construction path, also usable directly with an already-built GuestSearchApi, bypassing
   * the provider.
   */
  public static GuestSearchNetworkDataStore newInstance(GuestSearchApi guestSearchApi) {
    return new GuestSearchNetworkDataStore(guestSearchApi);
  }
}
