/*
 * Dagger factory for GuestShareRepository: get() resolves the data store provider and passes the
 * store to newInstance, giving a new repository on each call.
 */
package com.opentable.rallanix.data.guests.guestshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestShareRepository_Factory implements Factory<GuestShareRepository> {
  private final Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider;

  public GuestShareRepository_Factory(
      Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider) {
    this.guestShareNetworkDataStoreProvider = guestShareNetworkDataStoreProvider;
  }

  /**
   * Whether the data store is shared depends on the provider given; a
   * GuestShareNetworkDataStore_Factory would build a new store each time.
   */
  @Override
  public GuestShareRepository get() {
    return newInstance(guestShareNetworkDataStoreProvider.get());
  }

  public static GuestShareRepository_Factory create(
      Provider<GuestShareNetworkDataStore> guestShareNetworkDataStoreProvider) {
    return new GuestShareRepository_Factory(guestShareNetworkDataStoreProvider);
  }

  public static GuestShareRepository newInstance(
      GuestShareNetworkDataStore guestShareNetworkDataStore) {
    return new GuestShareRepository(guestShareNetworkDataStore);
  }
}
