/*
 * Dagger factory for GuestShareNetworkDataStore: the GuestShareApi provider is kept until get(),
 * which resolves it and wraps the result in a new data store per call.
 */
package com.opentable.rallanix.data.guests.guestshare;

import com.opentable.rallanix.lib.api.GuestShareApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestShareNetworkDataStore_Factory
    implements Factory<GuestShareNetworkDataStore> {
  private final Provider<GuestShareApi> guestShareApiProvider;

  public GuestShareNetworkDataStore_Factory(Provider<GuestShareApi> guestShareApiProvider) {
    this.guestShareApiProvider = guestShareApiProvider;
  }

  @Override
  public GuestShareNetworkDataStore get() {
    return newInstance(guestShareApiProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it stores the provider without resolving
   * it.
   */
  public static GuestShareNetworkDataStore_Factory create(
      Provider<GuestShareApi> guestShareApiProvider) {
    return new GuestShareNetworkDataStore_Factory(guestShareApiProvider);
  }

  public static GuestShareNetworkDataStore newInstance(GuestShareApi guestShareApi) {
    return new GuestShareNetworkDataStore(guestShareApi);
  }
}
