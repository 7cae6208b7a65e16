/*
 * Dagger factory for GuestSpendRepositoryImpl that holds providers for its data store and data
 * mapper. get() resolves both providers and passes them to newInstance, which calls the
 * constructor, so each get() returns a separate repository.
 */
package com.opentable.rallanix.data.guests;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestSpendRepositoryImpl_Factory implements Factory<GuestSpendRepositoryImpl> {
  private final Provider<GuestSpendDataStore> guestSpendDataStoreProvider;

  private final Provider<GuestSpendDataMapper> guestSpendDataMapperProvider;

  public GuestSpendRepositoryImpl_Factory(
      Provider<GuestSpendDataStore> guestSpendDataStoreProvider,
      Provider<GuestSpendDataMapper> guestSpendDataMapperProvider) {
    this.guestSpendDataStoreProvider = guestSpendDataStoreProvider;
    this.guestSpendDataMapperProvider = guestSpendDataMapperProvider;
  }

  @Override
  public GuestSpendRepositoryImpl get() {
    // The data store provider is asked first, then the mapper; both are asked again on every call,
    // so any sharing is up to the providers.
    return newInstance(guestSpendDataStoreProvider.get(), guestSpendDataMapperProvider.get());
  }

  public static GuestSpendRepositoryImpl_Factory create(
      Provider<GuestSpendDataStore> guestSpendDataStoreProvider,
      Provider<GuestSpendDataMapper> guestSpendDataMapperProvider) {
    return new GuestSpendRepositoryImpl_Factory(
        guestSpendDataStoreProvider, guestSpendDataMapperProvider);
  }

  public static GuestSpendRepositoryImpl newInstance(
      GuestSpendDataStore guestSpendDataStore, GuestSpendDataMapper guestSpendDataMapper) {
    return new GuestSpendRepositoryImpl(guestSpendDataStore, guestSpendDataMapper);
  }
}
